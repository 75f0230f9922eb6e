/*
 * Rx Action that, when run, posts a RestartApp effect, wrapped in an Event, to the view model's
 * effects.
 */
package app.auth.name

import io.reactivex.rxjava3.functions.Action

import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel

private class PostIdleStateRunnable(
    private val viewModel: AuthenticationNameViewModel
) : Action {

    override fun run() = viewModel.effects.postValue(
        Event(AuthenticationNameViewModel.ViewEffect.RestartApp)
    )
}
