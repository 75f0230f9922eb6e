/*
 * Final error fallback of signInWithPhone: logs the error and converts it with
 * ConfirmSignInResult.from, so callers receive a result instead of an error.
 */
package app.auth.flow2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import logging.Logger

class SignInErrorMapper : Function<Throwable, ConfirmSignInResult> {

    override fun apply(error: Throwable): ConfirmSignInResult {
        Logger.errorWithCause(error, "AuthFlow - Sign in failed")
        return ConfirmSignInResult.from(error)
    }
}
