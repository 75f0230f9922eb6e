/*
 * Decides whether a password reset request worked by looking at the next step Amplify reports.
 */
package app.auth.flow2

import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ResendVerificationCodeResult
import logging.Logger

object ResetPasswordResultHandler : Function<AuthResetPasswordResult, ResendVerificationCodeResult> {

    override fun apply(it: AuthResetPasswordResult): ResendVerificationCodeResult {
        // Only CONFIRM_RESET_PASSWORD_WITH_CODE counts as Success. Any other step is logged with
        // its name and reported as Error.Unknown.
        return if (it.nextStep.resetPasswordStep == AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE) {
            Logger.debug("AuthFlow - Reset password success")
            ResendVerificationCodeResult.Success
        } else {
            Logger.warn(
                "AuthFlow - Reset password failed, unexpected next step: ${it.nextStep.resetPasswordStep}"
            )
            ResendVerificationCodeResult.Error.Unknown
        }
    }
}
