package injection

import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel

/**
 * Forwards a changed verification code to the viewModel
 */
internal class VerificationCodeChangedRef(
    private val viewModel: AuthenticationEmailVerificationViewModel
) : (String) -> Unit {

    override fun invoke(code: String) {
        // Every change is forwarded unchanged, empty strings included, with false as the second
        // argument.
        viewModel.submitCode(code, false)
    }
}
