/*
 * Google Pay progress states, where success pairs the external token with an untyped state value.
 */
package app.payment

sealed class GooglePayState {
  data object InProgress : GooglePayState()
  data class Success(val state: Any, val externalToken: String) : GooglePayState()
  data object Canceled : GooglePayState()
  data object Error : GooglePayState()
}
