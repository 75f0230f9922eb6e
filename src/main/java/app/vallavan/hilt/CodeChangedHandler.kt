/*
 * Passes each code text change to the view model's redeem code support.
 */
package app.vallavan.hilt

import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel

public class CodeChangedHandler(
    private val model: VallaVanViewModel,
) : (String) -> Unit {

    override fun invoke(code: String) {
        model.assignCouponSupport.onCodeChanged(code)
    }
}
