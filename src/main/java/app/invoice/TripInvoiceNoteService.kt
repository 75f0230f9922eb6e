/*
 * Contract for reading and writing a trip's invoice note by trip id, expressed in shared client
 * model types so callers do not handle the protobuf HTTP types.
 */
package app.invoice

import io.jallalio.neptune.shared.financial.documents.invoice.client.model.GetTripInvoiceNoteResult
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.SetTripInvoiceNote
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.SetTripInvoiceNoteResult

interface TripInvoiceNoteService {

    suspend fun getTripInvoiceNote(tripId: String): GetTripInvoiceNoteResult
    suspend fun setTripInvoiceNote(tripId: String, setTripInvoiceNote: SetTripInvoiceNote): SetTripInvoiceNoteResult
}
