/*
 * Turns a sign-up failure into a ConfirmSignInResult through the RxJava Function interface.
 * UsernameExistsException is the only case mapped to Success. Every other throwable is logged as
 * an error and converted by ConfirmSignInResult.from, so callers get a result rather than an
 * error.
 */
package app.font.loader

import com.amplifyframework.auth.AuthException
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import logging.Logger
import io.reactivex.rxjava3.functions.Function

class SignUpErrorMapper : Function<Throwable, ConfirmSignInResult> {
    override fun apply(error: Throwable): ConfirmSignInResult = when (error) {
        // An already existing user counts as success so that sign in can proceed.
        is AuthException.UsernameExistsException -> {
            Logger.info(error, "AuthFlow - Sign up failed with UsernameExistsException, proceed with sign in")
            ConfirmSignInResult.Success
        }
        else -> {
            Logger.error(error, "AuthFlow - Sign up with test credentials failed")
            ConfirmSignInResult.from(error)
        }
    }
}
