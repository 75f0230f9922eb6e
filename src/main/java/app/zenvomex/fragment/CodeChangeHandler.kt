/*
 * Callback that passes each new code text straight to the view model's redeem code state.
 */
package app.zenvomex.fragment

import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel

internal class CodeChangeHandler(
    private val model: ZenvoMexViewModel,
) : (String) -> Unit {
    override fun invoke(code: String) {
        model.redeemCode.onCodeChanged(code)
    }
}
