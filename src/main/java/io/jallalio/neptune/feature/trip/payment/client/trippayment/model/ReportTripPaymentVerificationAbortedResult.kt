/*
 * Maps a failed report of an aborted payment verification to Error, logging the throwable with any
 * VerificationAbortedError decoded from the HTTP error body.
 */
package io.jallalio.neptune.feature.trip.payment.client.trippayment.model

import io.jallalio.protos.trippayment.app.v2.VerificationAbortedError
import logging.Logger
import retrofit2.HttpException

sealed class ReportTripPaymentVerificationAbortedResult {

    data object Success : ReportTripPaymentVerificationAbortedResult()

    data object Error : ReportTripPaymentVerificationAbortedResult()

    companion object {

        /**
         * Success is never produced here; the caller gets Error whatever the status code, and the
         * decoded error only adds detail to the log line.
         */
        fun from(tripId: String, throwable: Throwable): ReportTripPaymentVerificationAbortedResult {
            val error = when (throwable) {
                is HttpException -> when (throwable.code()) {
                    // Unauthorized, forbidden and unprocessable responses carry no parsable error body
                    401,
                    403,
                    422,
                    -> null
                    else -> runCatching {
                        // A missing response or body yields null through the safe calls; a decode
                        // exception is caught, logged, and also yields null.
                        throwable.response()?.errorBody()?.bytes()?.let(VerificationAbortedError.ADAPTER::decode)
                    }.onFailure { exception ->
                        Logger.e(exception, "Error body is not accessible or can't be parsed into ${VerificationAbortedError::class}")
                    }.getOrNull()
                }

                else -> null
            }
            Logger.report(
                throwable,
                "Failed to report trip payment verification aborted: tripId = $tripId, error = ${error?.code} ${error?.message}",
            )
            return Error
        }
    }
}
