/*
 * On a click of the redeem code link, posts a FocusRedeemCode effect to the view model's effects,
 * leaving the actual focusing to whoever observes them.
 */
package app.zenvomex.fragment

import app.util.event.Event
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.FocusRedeemCode

internal class RedeemCodeLinkClickHandler(
    private val model: ZenvoMexViewModel,
) : () -> Unit {

    override fun invoke() {
        model.effects.value = Event(FocusRedeemCode)
    }
}
