/*
 * Maps a failed payment-start call to a result: from() logs the throwable with any proto error
 * decoded from an HTTP error body, and always returns Error.
 */
package io.jallalio.neptune.feature.trip.payment.client.trippayment.model

import io.jallalio.protos.trippayment.app.v2.InitiatePaymentError
import logging.Logger
import retrofit2.HttpException

sealed class InitiatePaymentResult {

    data object Success : InitiatePaymentResult()

    data object Error : InitiatePaymentResult()

    companion object {

        /**
         * For non-HTTP throwables and for 401, 403 or 422 the decoded error stays null, so the log
         * shows "null null" for code and message.
         */
        fun from(tripId: String, throwable: Throwable): InitiatePaymentResult {
            val error = when (throwable) {
                is HttpException -> when (throwable.code()) {
                    // Unauthorized, forbidden and unprocessable responses carry no parsable error body
                    401,
                    403,
                    422,
                    -> null
                    else -> runCatching {
                        // Reading or decoding the body may throw; runCatching logs that exception
                        // and falls back to null instead of letting it escape.
                        throwable.response()?.errorBody()?.bytes()?.let(InitiatePaymentError.ADAPTER::decode)
                    }.onFailure { exception ->
                        Logger.e(exception, "Error body is not accessible or can't be parsed into ${InitiatePaymentError::class}")
                    }.getOrNull()
                }

                else -> null
            }
            Logger.report(throwable, "Failed to initiate trip payment: tripId = $tripId, error = ${error?.code} ${error?.message}")
            return Error
        }
    }
}
