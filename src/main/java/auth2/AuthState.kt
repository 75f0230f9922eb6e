/*
 * Sealed type with two singleton cases, so `when` over it is exhaustive.
 */
package auth2

sealed class AuthState {
    data object EnsureAuthenticated : AuthState()
    data object PeekToken : AuthState()
}
