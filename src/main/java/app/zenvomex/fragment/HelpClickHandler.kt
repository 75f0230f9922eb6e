/*
 * On a help click, records the help-center analytics event and then posts a ShowHelp effect,
 * wrapped in Event, to the view model's effects.
 */
package app.zenvomex.fragment

import app.action2.Action2.ActionZenvoMexHelpCenter
import app.util.event.Event
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.ShowHelp

internal class HelpClickHandler(
    private val model: ZenvoMexViewModel,
) : () -> Unit {
    override fun invoke() {
        model.analyticsHelper.trackEvent(ActionZenvoMexHelpCenter)
        model.effects.value = Event(ShowHelp())
    }
}
