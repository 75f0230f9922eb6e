package app.auth.phoneverification

import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel

class VerificationCodeConsumer(
    private val viewModel: AuthenticationPhoneVerificationViewModel
) : ui0.e_2<String> {

    /**
     * Submits each emitted code unchanged, as VerificationCodeChangedFunction does.
     */
    override fun accept(verificationCode: String) {
        viewModel.submitCode(verificationCode)
    }
}
