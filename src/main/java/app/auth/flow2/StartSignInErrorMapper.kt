package app.auth.flow2

import functions.Function7
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import logging.Logger

class StartSignInErrorMapper : Function7<Throwable, StartSignInResult> {
    /**
     * Any error becomes a StartSignInResult, so the caller receives a result, not an error.
     */
    override fun apply(error: Throwable): StartSignInResult {
        Logger.errorWithCause(error, "AuthFlow - Reset password failed with [${error.message}]")
        return StartSignInResult.from(error)
    }
}
