/*
 * Maps any error from the combined deletion to Result.Error after logging it as a warning.
 */
package app.firebase.token

import logging.Logger
import app.outcome.Result
import io.reactivex.rxjava3.functions.Function

class LogDeleteErrorMapper : Function<Throwable, Result> {
    override fun apply(t: Throwable): Result {
        Logger.warn(t, "Failed to delete local Firebase token")
        return Result.Error
    }
}
