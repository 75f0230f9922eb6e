package app.firebase.token

import app.outcome.TokenResult
import dj0.SingleCreate

interface TokenProvider {

    /**
     * Nothing runs until the returned Single is subscribed, and each subscriber starts its own
     * request.
     */
    fun getToken(): SingleCreate<TokenResult>

    /**
     * Deletes all local tokens.
     */
    fun deleteTokens()
}
