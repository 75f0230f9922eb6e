package injection

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

import auth.flow.AuthFlowCoordinator
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel

class RefreshTokenResultConsumer(
    val viewModel: AuthenticationEmailVerificationViewModel
) : Consumer<AuthFlowCoordinator.SignInOutcome> {

    override fun accept(result: AuthFlowCoordinator.SignInOutcome) {
        Timber.d("AuthFlow - Received Refresh token result $result")

        // Any outcome other than SuccessOutcome, including outcome types added later, ends in
        // onRefreshFailed.
        when (result) {
            is AuthFlowCoordinator.SignInOutcome.SuccessOutcome -> viewModel.onRefreshSucceeded()
            else -> viewModel.onRefreshFailed()
        }
    }
}
