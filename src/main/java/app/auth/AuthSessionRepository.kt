/*
 * Exposes the given gateway as an item source and defines a result type that holds either a token
 * or an error.
 */
package app.auth

import app.source.ItemSource
import auth.flow2.AuthGateway

class AuthSessionRepository(
    authSessionProvider: AuthGateway,
) {

    val authSession: ItemSource = authSessionProvider

    sealed class AuthResult {
        data class Success(val authToken: String) : AuthResult()
        data object Error : AuthResult()
    }
}
