/*
 * Pairs the code field's view data with the redeem button state.
 */
package app.redeem

import redeemcode.ui.RedeemCodeViewData

data class RedeemCodeState(
    val redeemCodeViewData: RedeemCodeViewData,
    val redeemButtonState: RedeemButtonState,
)
