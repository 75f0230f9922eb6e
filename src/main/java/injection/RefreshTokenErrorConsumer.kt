/*
 * Handles a failed token refresh as an RxJava consumer: it logs the error with Timber, then tells
 * the view model the refresh failed.
 */
package injection

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel

internal class RefreshTokenErrorConsumer(
    val viewModel: AuthenticationEmailVerificationViewModel
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error, "AuthFlow - failed to refresh token")
        viewModel.onRefreshFailed()
    }
}
