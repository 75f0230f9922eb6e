/*
 * Declares one suspending call turning a boarding authentication request into its result.
 */
package app.data.remote

import gallenia.BoardingAuthenticationRequest
import gallenia.BoardingAuthenticationResult

internal interface RemoteDataSource {
    suspend fun fetch(request: BoardingAuthenticationRequest): BoardingAuthenticationResult
}
