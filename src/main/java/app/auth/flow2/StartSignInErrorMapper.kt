/*
 * Logs a failure with its message and cause and converts it with StartSignInResult.from, so a
 * StartSignInResult stream ends in a value instead of an error.
 */
package app.auth.flow2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import logging.Logger

class StartSignInErrorMapper : Function<Throwable, StartSignInResult> {
    override fun apply(error: Throwable): StartSignInResult {
        Logger.errorWithCause(error, "AuthFlow - Reset password failed with [${error.message}]")
        return StartSignInResult.from(error)
    }
}
