/*
 * Logs a failed password reset as a warning with its cause and converts the error with
 * ResendVerificationCodeResult.from. PasswordResetFlow uses it as its error fallback.
 */
package app.auth.flow2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ResendVerificationCodeResult
import logging.Logger

class ResetPasswordErrorHandler : Function<Throwable, ResendVerificationCodeResult> {

    override fun apply(error: Throwable): ResendVerificationCodeResult {
        Logger.warnWithCause(error, "AuthFlow - Reset password failed")
        return ResendVerificationCodeResult.from(error)
    }
}
