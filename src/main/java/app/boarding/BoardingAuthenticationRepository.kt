/*
 * Turns a boarding authentication request into a result value, without exposing transport details
 * to callers.
 */
package app.boarding

import gallenia.BoardingAuthenticationRequest
import gallenia.BoardingAuthenticationResult

interface BoardingAuthenticationRepository {

    suspend fun authenticate(request: BoardingAuthenticationRequest): BoardingAuthenticationResult
}
