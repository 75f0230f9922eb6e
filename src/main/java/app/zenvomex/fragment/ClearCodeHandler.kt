/*
 * A no-argument callback that clears the redeem code held by the view model.
 */
package app.zenvomex.fragment

import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel

internal class ClearCodeHandler(
    private val model: ZenvoMexViewModel,
) : () -> Unit {

    override fun invoke() {
        model.redeemCode.clearCode()
    }
}
