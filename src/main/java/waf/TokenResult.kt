/*
 * Outcome of a token fetch: a token string, or an optional error description.
 */
package waf

sealed interface TokenResult {

  data class Success(val token: String) : TokenResult

  data class Error(val description: String? = null) : TokenResult
}
