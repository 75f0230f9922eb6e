package app.auth.name

import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel
import ui0.a_2

private class PostIdleStateRunnable(
    private val viewModel: AuthenticationNameViewModel
) : a_2 {

    /**
     * postValue allows this to run off the main thread; the event asks for an app restart.
     */
    override fun run() = viewModel.effects.postValue(
        Event(AuthenticationNameViewModel.ViewEffect.RestartApp)
    )
}
