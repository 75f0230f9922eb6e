/*
 * Outcome of getting a token: Success carries the token string, and Error carries nothing.
 */
package app.outcome

sealed class TokenResult {
    data class Success(val token: String) : TokenResult()
    data object Error : TokenResult()
}
