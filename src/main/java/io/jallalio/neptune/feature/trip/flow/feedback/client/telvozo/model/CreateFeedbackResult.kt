/*
 * Turns a failed feedback-creation call into a result. from() decodes the HTTP error body, where
 * one exists, only to put its code and message in the report. It returns Error in every case,
 * whatever the decode gives.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model

import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedbackError
import logging.Logger
import retrofit2.HttpException

sealed class CreateFeedbackResult {
    data object Success : CreateFeedbackResult()
    data object Error : CreateFeedbackResult()

    companion object {

        /*
         * Parses the error body from given throwable.
         * Error bodies of HTTP error codes 401, 403 and 422 don't get parsed.
         */
        fun from(throwable: Throwable): CreateFeedbackResult {
            var error: CreateFeedbackError? = null

            // Throwables that are not HTTP errors skip decoding, so the report shows code = null
            // and message = null.
            if (throwable is HttpException) {
                when (throwable.code()) {
                    in listOf(401, 403, 422) -> {
                        // No usage atm
                    }
                    else -> error = try {
                        // A null anywhere along the response, errorBody or bytes chain leaves
                        // error null. A decode failure is logged and also yields null.
                        throwable.response()?.errorBody()?.bytes()?.let(CreateFeedbackError.ADAPTER::decode)
                    } catch (t: Throwable) {
                        Logger.e(t, "Error body is not accessible or can't be parsed into ${CreateFeedbackError::class}")
                        null
                    }
                }
            }

            Logger.report(throwable, "Failed to create feedback with code = ${error?.code}, message = ${error?.message}")
            return Error
        }
    }
}
