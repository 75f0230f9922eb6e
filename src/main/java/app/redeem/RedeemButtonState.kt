/*
 * Defines four redeem-button states, with flags derived from the state: only ReadyForRedeem
 * enables the button and only Gone hides it.
 */
package app.redeem

sealed interface RedeemButtonState {
    fun isRedeeming() = this is Redeeming
    fun isEnabled() = this is ReadyForRedeem
    fun isVisible() = this !is Gone

    data object Redeeming : RedeemButtonState
    data object ReadyForRedeem : RedeemButtonState
    data object Disabled : RedeemButtonState
    data object Gone : RedeemButtonState
}
