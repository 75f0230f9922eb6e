package injection

import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel

class RefreshTokenErrorConsumer(
    val viewModel: AuthenticationEmailVerificationViewModel
) : ui0.e_2<Throwable> {

    override fun accept(error: Throwable) {
        ol0.a_2.a.e(error, "AuthFlow - failed to refresh token")
        // An error is handled like a non-success result: logged, then onRefreshFailed.
        viewModel.onRefreshFailed()
    }
}
