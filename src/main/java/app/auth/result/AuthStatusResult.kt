/*
 * Two-outcome result for an auth status check, with no payload in either case.
 */
package app.auth.result

sealed class AuthStatusResult {
    data object Error : AuthStatusResult()
    data object Success : AuthStatusResult()
}
