/*
 * An RxJava Action that posts a RestartApp effect, wrapped in an Event, to the view model's
 * effects. The restart itself is left to whatever observes those effects.
 */
package app.profile2

import app.util.event.Event
import io.reactivex.rxjava3.functions.Action
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel.Effect

internal class ProfileHomeRetryRunnable(
    private val viewModel: ProfileHomeViewModel,
) : Action {

    override fun run() {
        this.viewModel.effects.value = Event<Effect>(Effect.RestartApp)
    }
}
