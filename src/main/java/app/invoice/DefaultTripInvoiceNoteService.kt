/*
 * Reads and writes a trip's invoice note, converting between the shared client model and the
 * protobuf HTTP types of TripInvoiceNoteApi. Reading runs inside SafeRunner, and thrown failures
 * are mapped by GetTripInvoiceNoteResult.from together with the trip id. Writing goes through
 * RetryHelper.runWithRetry, which receives the success value, a failure mapper that uses the trip
 * id, and the request lambda.
 */
package app.invoice

import app.util3.SafeRunner
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.GetTripInvoiceNoteResult
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.SetTripInvoiceNote
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.SetTripInvoiceNoteResult
import io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.TripInvoiceNote
import network.useragent.RetryHelper

class DefaultTripInvoiceNoteService(
    private val apiClient: TripInvoiceNoteApi
) : TripInvoiceNoteService {

    override suspend fun getTripInvoiceNote(tripId: String): GetTripInvoiceNoteResult =
        SafeRunner.runCatchingSuspend {
            val result = apiClient.getTripInvoiceNote(tripId)
            val tripInvoiceNote = result.trip_invoice_note
            // A present note wins. Both a note_not_allowed marker and a response with neither
            // field give NoteNotAllowed, so an empty response is not reported as an error.
            return@runCatchingSuspend when {
                tripInvoiceNote != null -> GetTripInvoiceNoteResult.Success(
                    io.jallalio.neptune.shared.financial.documents.invoice.client.model.TripInvoiceNote(tripInvoiceNote.note)
                )
                result.note_not_allowed != null -> GetTripInvoiceNoteResult.NoteNotAllowed
                else -> GetTripInvoiceNoteResult.NoteNotAllowed
            }
        }.getOrElse {
            GetTripInvoiceNoteResult.from(tripId, it)
        }

    override suspend fun setTripInvoiceNote(
        tripId: String,
        setTripInvoiceNote: SetTripInvoiceNote
    ): SetTripInvoiceNoteResult =
        RetryHelper.runWithRetry(
            SetTripInvoiceNoteResult.Success,
            { SetTripInvoiceNoteResult.from(tripId, it) },
            {
                // Only the note text is copied from the client model into a new proto
                // SetTripInvoiceNote.
                apiClient.setTripInvoiceNote(
                    tripId,
                    io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNote(
                        TripInvoiceNote(setTripInvoiceNote.tripInvoiceNote.note)
                    )
                )
            }
        )
}
