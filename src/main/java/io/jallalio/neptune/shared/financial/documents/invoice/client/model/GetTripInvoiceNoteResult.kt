/*
 * Models the result of fetching a trip's invoice note, and turns a failed call into a result.
 * `from` reports the throwable with the trip id. When an HTTP error body decodes, the report also
 * carries the server's error code and message. `from` returns Error for every input.
 */
package io.jallalio.neptune.shared.financial.documents.invoice.client.model

import io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.GetTripInvoiceNoteError

import logging.Logger

import retrofit2.HttpException

sealed class GetTripInvoiceNoteResult {
    data class Success(val tripInvoiceNote: TripInvoiceNote) : GetTripInvoiceNoteResult()

    data object Error : GetTripInvoiceNoteResult()

    data object NoteNotAllowed : GetTripInvoiceNoteResult()

    companion object {
        fun from(
            tripId: String,
            throwable: Throwable,
        ): GetTripInvoiceNoteResult {
            // A 404 is reported as trip not found, and its error body is not read.
            if (throwable is HttpException && throwable.code() == 404) {
                Logger.report(throwable, "Failed to get trip invoice note: tripId = $tripId, error = trip not found")
            } else {
                val tripInvoiceNoteErrorProto = try {
                    // Codes 401, 403 and 422 skip decoding. A throwable that is not an HTTP error
                    // gives a null code, and the safe calls then yield null, so nothing is
                    // decoded.
                    when ((throwable as? HttpException)?.code()) {
                        // Unparseable errors
                        401, 403, 422 -> null

                        // Parsable errors
                        else -> (throwable as? HttpException)?.response()?.errorBody()?.bytes()?.let {
                            GetTripInvoiceNoteError.ADAPTER.decode(it)
                        }
                    }
                } catch (e: Throwable) {
                    Logger.e(e, "Error body is not accessible or can't be parsed into ${GetTripInvoiceNoteError::class}")
                    null
                }
                Logger.report(
                    throwable,
                    "Failed to get trip invoice note: tripId = $tripId, " +
                        "error = ${tripInvoiceNoteErrorProto?.code} ${tripInvoiceNoteErrorProto?.message}",
                )
            }
            return Error
        }
    }
}
