/*
 * Saves the redeem code to the saved state, keeps the state, and refreshes the screen state.
 */
package app.vallavan.hilt

import app.redeem.RedeemCodeState
import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel

public suspend fun VallaVanViewModel.collectCouponState(state: RedeemCodeState) {
    val code = state.redeemCodeViewData.code
    savedStateHandle["code"] = code

    assignContent = state

    updateState()
}
