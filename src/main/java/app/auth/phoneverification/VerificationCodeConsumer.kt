/*
 * An Rx Consumer that passes every emitted code to submitCode on the view model, on whichever
 * thread delivers the emission.
 */
package app.auth.phoneverification

import io.reactivex.rxjava3.functions.Consumer

import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel

class VerificationCodeConsumer(
    private val viewModel: AuthenticationPhoneVerificationViewModel
) : Consumer<String> {

    override fun accept(verificationCode: String) {
        viewModel.submitCode(verificationCode)
    }
}
