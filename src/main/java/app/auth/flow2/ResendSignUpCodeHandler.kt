/*
 * Maps a successful resend of the sign-up code to a Success result.
 */
package app.auth.flow2

import com.amplifyframework.auth.result.AuthSignUpResult
import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ResendVerificationCodeResult
import logging.Logger

object ResendSignUpCodeHandler : Function<AuthSignUpResult, ResendVerificationCodeResult> {
    /**
     * The AuthSignUpResult is only logged and never changes the outcome, so any emitted result
     * counts as Success.
     */
    override fun apply(t: AuthSignUpResult): ResendVerificationCodeResult {
        Logger.debug("AuthFlow - Resend sign up code success with $t")
        return ResendVerificationCodeResult.Success
    }
}
