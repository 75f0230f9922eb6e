package app.zenvomex.fragment

import app.action2.Action2.ActionZenvoMexHelpCenter
import app.util.event.Event
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.ShowHelp

class HelpClickHandler(
    private val model: ZenvoMexViewModel,
) : () -> Unit {
    override fun invoke() {
        // Tracks the help center action before emitting the effect that shows help.
        model.analytics.track(ActionZenvoMexHelpCenter)
        model.effects.j(Event(ShowHelp()))
    }
}
