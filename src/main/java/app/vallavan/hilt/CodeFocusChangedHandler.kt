/*
 * Records the code field's focus in the redeem code state and publishes the rebuilt state.
 */
package app.vallavan.hilt

import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanFragment

public class CodeFocusChangedHandler(
    private val fragment: VallaVanFragment,
) : (Boolean) -> Unit {

    override fun invoke(isFocused: Boolean) {
        val model = fragment.model
        val redeemCode = model.assignCouponSupport

        // Store the focus and publish the rebuilt state
        redeemCode.isInputEnabled = isFocused
        redeemCode.stateFlow.value = redeemCode.buildState()

        // Only a focus loss cancels the soft input focus. Gaining focus leaves it unchanged.
        if (!isFocused) {
            fragment.softInputUtil.cancelFocus()
        }
    }
}
