/*
 * Consumes the outcome of a token refresh and logs it first. On Success it calls
 * onContinueClicked, so the continue action runs again. Any other outcome goes to
 * onRefreshTokenFailed with a null argument.
 */
package app.auth.name

import io.reactivex.rxjava3.functions.Consumer

import auth.flow.AuthFlowCoordinator
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel
import logging.Logger

class RefreshTokenResultConsumer(
    private val viewModel: AuthenticationNameViewModel
) : Consumer<AuthFlowCoordinator.SignInOutcome> {

    override fun accept(signInOutcome: AuthFlowCoordinator.SignInOutcome) {
        Logger.info("AuthFlow - Received Refresh token result $signInOutcome")
        if (signInOutcome is AuthFlowCoordinator.SignInOutcome.Success) {
            viewModel.onContinueClicked()
        } else {
            viewModel.onRefreshTokenFailed(null)
        }
    }
}
