/*
 * Turns a failure from confirming a sign-in code into a ConfirmSignInResult, acting as an RxJava
 * Function so a stream can map errors to results. A code mismatch and an exceeded limit get their
 * own error values, logged at info and warn level. Any other throwable is logged as an error and
 * converted by ConfirmSignInResult.from.
 */
package app.font.loader

import com.amplifyframework.auth.AuthException
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import logging.Logger
import io.reactivex.rxjava3.functions.Function

class ConfirmSignInErrorMapper : Function<Throwable, ConfirmSignInResult> {
    override fun apply(error: Throwable): ConfirmSignInResult {
        return when (error) {
            is AuthException.CodeMismatchException -> {
                Logger.info(error, "AuthFlow - Confirm reset password failed with wrong verification code")
                ConfirmSignInResult.Error.WrongVerificationCode
            }
            is AuthException.LimitExceededException -> {
                Logger.warn(error, "AuthFlow - Confirm reset password failed with limit exceeded")
                ConfirmSignInResult.Error.CodesEnteredLimitExceeded
            }
            else -> {
                Logger.error(error, "AuthFlow - Confirm reset password failed")
                ConfirmSignInResult.from(error)
            }
        }
    }
}
