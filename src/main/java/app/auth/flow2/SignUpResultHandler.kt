/*
 * Checks the next step of a sign-up result and maps it to a ConfirmSignInResult.
 */
package app.auth.flow2

import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthSignUpStep
import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import logging.Logger

object SignUpResultHandler : Function<AuthSignUpResult, ConfirmSignInResult> {

    override fun apply(it: AuthSignUpResult): ConfirmSignInResult {
        // Only DONE counts as Success. Any other step, including one that still needs
        // confirmation, is logged with its name and reported as Unknown.
        return if (it.nextStep.signUpStep == AuthSignUpStep.DONE) {
            Logger.debug("AuthFlow - Sign up with test credentials success")
            ConfirmSignInResult.Success
        } else {
            Logger.error(
                "AuthFlow - Sign up with test credentials failed, unexpected next step: ${it.nextStep.signUpStep}"
            )
            ConfirmSignInResult.Error.Unknown
        }
    }
}
