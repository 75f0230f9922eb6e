/*
 * Maps errors from the sign-in that follows a reset confirmation to ConfirmSignInResult values.
 */
package app.auth.flow2

import com.amplifyframework.auth.AuthException
import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import logging.Logger

class SignInTestCredentialsErrorMapper : Function<Throwable, ConfirmSignInResult> {

    /**
     * A NotAuthorizedException becomes WrongVerificationCode, since the cause may be a wrong
     * password or code, and is logged only as info. Every other error is logged as an error and
     * converted by ConfirmSignInResult.from.
     */
    override fun apply(error: Throwable): ConfirmSignInResult = when (error) {
        is AuthException.NotAuthorizedException -> {
            Logger.infoWithCause(
                error,
                "AuthFlow - Sign in with test credentials failed with NotAuthorizedException. (Wrong password/verification code?)"
            )
            ConfirmSignInResult.Error.WrongVerificationCode
        }
        else -> {
            Logger.errorWithCause(error, "AuthFlow - Sign in failed")
            ConfirmSignInResult.from(error)
        }
    }
}
