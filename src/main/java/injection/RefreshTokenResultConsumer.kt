/*
 * Receives the sign-in outcome of a token refresh as an RxJava consumer. It logs the outcome's
 * string form at debug level, then turns it into exactly one success or failure call on the view
 * model.
 */
package injection

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

import auth.flow.AuthFlowCoordinator
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel

internal class RefreshTokenResultConsumer(
    val viewModel: AuthenticationEmailVerificationViewModel
) : Consumer<AuthFlowCoordinator.SignInOutcome> {

    override fun accept(result: AuthFlowCoordinator.SignInOutcome) {
        Timber.d("AuthFlow - Received Refresh token result $result")

        // Any outcome other than Success, including outcome types added later, ends in
        // onRefreshFailed.
        when (result) {
            is AuthFlowCoordinator.SignInOutcome.Success -> viewModel.onRefreshSucceeded()
            else -> viewModel.onRefreshFailed()
        }
    }
}
