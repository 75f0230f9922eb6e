/*
 * Clears the entered redeem code when it is invoked as a no-argument callback.
 */
package app.vallavan.hilt

import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel

public class ClearCodeHandler(
    private val model: VallaVanViewModel,
) : () -> Unit {

    override fun invoke() {
        model.assignCouponSupport.clearCode()
    }
}
