package app.auth.name

import auth.flow.AuthFlowCoordinator
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel
import logging.Logger
import ui0.e_2

private class RefreshTokenResultConsumer(
    private val viewModel: AuthenticationNameViewModel
) : e_2<AuthFlowCoordinator.SignInOutcome> {

    override fun accept(signInOutcome: AuthFlowCoordinator.SignInOutcome) {
        Logger.info("AuthFlow - Received Refresh token result $signInOutcome")
        // Success retries the continue step; every other outcome counts as a refresh failure, with
        // no throwable.
        if (signInOutcome is AuthFlowCoordinator.SignInOutcome.SuccessOutcome) {
            viewModel.onContinueClicked()
        } else {
            viewModel.onRefreshTokenFailed(null)
        }
    }
}
