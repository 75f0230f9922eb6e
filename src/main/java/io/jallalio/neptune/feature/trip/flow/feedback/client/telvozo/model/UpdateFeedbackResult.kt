/*
 * Models the outcome of a feedback update as Success or Error, and from(throwable) turns any
 * failure into Error after reporting it, with the code and message of a decoded
 * UpdateFeedbackError body added when one can be read.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model

import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedbackError
import logging.Logger
import retrofit2.HttpException

sealed class UpdateFeedbackResult {

    data object Success : UpdateFeedbackResult()

    data object Error : UpdateFeedbackResult()

    companion object {

        fun from(throwable: Throwable): UpdateFeedbackResult {
            // Only an HttpException whose status is not 401, 403 or 422 gets its body decoded;
            // other throwables, those codes or an unreadable body leave exception null, so the
            // report shows nulls.
            val exception = (throwable as? HttpException)
                ?.code()
                ?.takeIf { it != 401 && it != 403 && it != 422 }
                ?.let {
                    try {
                        @Suppress("BlockingMethodInNonBlockingContext")
                        throwable.response()?.errorBody()?.bytes()?.let(UpdateFeedbackError.ADAPTER::decode)
                    } catch (e: Throwable) {
                        Logger.e(e, "Error body is not accessible or can't be parsed into ${UpdateFeedbackError::class}")
                        null
                    }
                }

            return Error.also {
                Logger.report(
                    throwable = throwable,
                    message = "Failed to update feedback with code = ${exception?.code}, message = ${exception?.message}",
                )
            }
        }
    }
}
