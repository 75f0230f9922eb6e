/*
 * Callback that submits the current code through the view model's redeem code state.
 */
package app.zenvomex.fragment

import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel

internal class SubmitCodeHandler(
    private val model: ZenvoMexViewModel,
) : () -> Unit {

    override fun invoke() {
        model.redeemCode.submit()
    }
}
