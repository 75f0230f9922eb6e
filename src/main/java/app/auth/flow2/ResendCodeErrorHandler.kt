/*
 * Recovers from a failed resend of the sign-up code by returning a replacement Single of
 * ResendVerificationCodeResult.
 */
package app.auth.flow2

import com.amplifyframework.auth.AuthException
import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ResendVerificationCodeResult
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import logging.Logger
import io.reactivex.rxjava3.core.Single

class ResendCodeErrorHandler(
    private val passwordResetFlow: PasswordResetFlow,
    private val phoneNumber: ValidPhoneNumber
) : Function<Throwable, Single<ResendVerificationCodeResult>> {
    override fun apply(
        error: Throwable
    ): Single<ResendVerificationCodeResult> {
        // An InvalidParameterException falls back to a password reset for the same number, so the
        // caller gets that flow's result. A limit error becomes CodesEnteredLimitExceeded, and
        // every other error goes through ResendVerificationCodeResult.from. Only the fallback does
        // more network work; the other branches emit at once.
        return when (error) {
            is AuthException.InvalidParameterException -> {
                Logger.warn("AuthFlow - Resend sign up code failed with InvalidParameterException, proceed with reset password")
                passwordResetFlow.resetPassword(phoneNumber)
            }
            is AuthException.LimitExceededException -> {
                Logger.warn("AuthFlow - Resend sign up code failed with limit exceeded $error")
                Single.just(ResendVerificationCodeResult.Error.CodesEnteredLimitExceeded)
            }
            else -> {
                Logger.warn("AuthFlow - Resend sign up code failed with [${error.message}] $error")
                Single.just(ResendVerificationCodeResult.from(error))
            }
        }
    }
}
