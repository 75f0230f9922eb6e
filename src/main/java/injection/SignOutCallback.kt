package injection

import io.reactivex.rxjava3.functions.Action

import timber.log.Timber

import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel

internal class SignOutCallback(
    val viewModel: AuthenticationEmailVerificationViewModel
) : Action {

    override fun run() {
        Timber.d("AuthFlow - Sign out succeded")
        // Each sign-out posts a new RestartApp event to the view model's actions.
        viewModel.viewAction.value = Event(
            AuthenticationEmailVerificationViewModel.ViewAction.RestartApp
        )
    }
}
