/*
 * Turns errors from confirming a sign-in into ConfirmSignInResult values, logging each at a level
 * that fits how expected the failure is.
 */
package app.auth.flow2

import com.amplifyframework.auth.AuthException
import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import logging.Logger

class ConfirmSignInErrorMapper : Function<Throwable, ConfirmSignInResult> {

    /**
     * Three Amplify auth exceptions map to specific Error cases, and a wrong code is logged only
     * as info. Anything else is logged as an error and converted by ConfirmSignInResult.from. The
     * checks use is, so subclasses of these exceptions match too.
     */
    override fun apply(error: Throwable): ConfirmSignInResult = when (error) {
        is AuthException.CodeMismatchException -> {
            Logger.infoWithCause(error, "AuthFlow - Confirm sign in failed with wrong verification code")
            ConfirmSignInResult.Error.WrongVerificationCode
        }
        is AuthException.LimitExceededException -> {
            Logger.warnWithCause(error, "AuthFlow - Confirm sign in failed with limit exceeded")
            ConfirmSignInResult.Error.CodesEnteredLimitExceeded
        }
        is AuthException.NotAuthorizedException -> {
            Logger.warnWithCause(error, "AuthFlow - Confirm sign in failed because not authorized")
            ConfirmSignInResult.Error.NotAuthorized
        }
        else -> {
            Logger.errorWithCause(error, "AuthFlow - Confirm sign in failed")
            ConfirmSignInResult.from(error)
        }
    }
}
