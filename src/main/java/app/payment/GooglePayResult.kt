/*
 * Outcome of a Google Pay attempt, where only success carries an external token.
 */
package app.payment

sealed interface GooglePayResult {
  data class Success(val externalToken: String) : GooglePayResult
  data object Canceled : GooglePayResult
  data object Error : GooglePayResult
}
