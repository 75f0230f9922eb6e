/*
 * Forwards each changed code string straight to the model's submitCode, with no filtering or
 * length check.
 */
package app.auth.phoneverification

import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel

class VerificationCodeChangedFunction(
    private val model: AuthenticationPhoneVerificationViewModel
) : (String) -> Unit {

    override fun invoke(p1: String) {
        this.model.submitCode(p1)
    }
}
