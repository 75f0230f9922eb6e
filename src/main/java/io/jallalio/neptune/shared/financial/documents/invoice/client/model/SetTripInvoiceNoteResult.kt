/*
 * Models the result of setting a trip's invoice note, and maps a failed call to an error. An HTTP
 * 422 becomes Validation. Any other throwable becomes Unknown, and its decoded error body, when
 * there is one, adds a code and message to the report.
 */
package io.jallalio.neptune.shared.financial.documents.invoice.client.model

import io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError

import logging.Logger

import retrofit2.HttpException

sealed class SetTripInvoiceNoteResult {
    data object Success : SetTripInvoiceNoteResult()

    sealed class Error : SetTripInvoiceNoteResult() {
        data object Validation : Error()

        data object Unknown : Error()
    }

    companion object {
        fun from(tripId: String, throwable: Throwable): SetTripInvoiceNoteResult {
            // Only HTTP status 422 yields Validation, and its error body is not read.
            return if (throwable is HttpException && throwable.code() == 422) {
                Logger.report(throwable, "Failed to set trip invoice note: tripId = $tripId, error = validation error")
                Error.Validation
            } else {
                val tripInvoiceNoteErrorProto = try {
                    when ((throwable as? HttpException)?.code()) {
                        // Unparseable errors
                        401, 403, 422 -> null

                        // Parsable errors
                        else -> (throwable as? HttpException)?.response()?.errorBody()?.bytes()?.let {
                            SetTripInvoiceNoteError.ADAPTER.decode(it)
                        }
                    }
                } catch (e: Throwable) {
                    Logger.e(e, "Error body is not accessible or can't be parsed into ${SetTripInvoiceNoteError::class}")
                    null
                }
                Logger.report(
                    throwable,
                    "Failed to set trip invoice note: tripId = $tripId, " +
                        "error = ${tripInvoiceNoteErrorProto?.code} ${tripInvoiceNoteErrorProto?.message}",
                )
                Error.Unknown
            }
        }
    }
}
