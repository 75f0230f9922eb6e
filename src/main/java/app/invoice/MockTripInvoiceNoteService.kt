/*
 * Trip note service that makes no network calls. Reading always succeeds with the fixed text "Mock
 * note" for any trip id, and writing always reports success, ignoring both the trip id and the
 * submitted note.
 */
package app.invoice

import io.jallalio.neptune.shared.financial.documents.invoice.client.model.GetTripInvoiceNoteResult
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.SetTripInvoiceNote
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.SetTripInvoiceNoteResult
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.TripInvoiceNote

class MockTripInvoiceNoteService : TripInvoiceNoteService {

    override suspend fun getTripInvoiceNote(tripId: String): GetTripInvoiceNoteResult {
        return GetTripInvoiceNoteResult.Success(TripInvoiceNote("Mock note"))
    }

    override suspend fun setTripInvoiceNote(
        tripId: String,
        setTripInvoiceNote: SetTripInvoiceNote
    ): SetTripInvoiceNoteResult {
        return SetTripInvoiceNoteResult.Success
    }
}
