/*
 * Contract for getting a Firebase token and clearing local tokens; FirebaseTokenManager implements
 * it.
 */
package app.firebase.token

import app.outcome.TokenResult
import io.reactivex.rxjava3.internal.operators.single.SingleCreate

interface TokenProvider {

    fun getToken(): SingleCreate<TokenResult>

    /**
     * Deletes all local tokens.
     */
    fun deleteTokens()
}
