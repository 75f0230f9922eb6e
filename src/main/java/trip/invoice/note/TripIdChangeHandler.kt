/*
 * Reacts to a trip id by cancelling any earlier load and starting one in the view model's scope.
 * The load looks up the trip's business status on the default dispatcher, then fetches the invoice
 * note, writing the sending flag, note text and input state into the shared view model.
 */
package trip.invoice.note

import androidx.lifecycle.viewModelScope
import businesstrip.BusinessTripStore
import businesstrip.GetTripStatus
import io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote.TripInvoiceNoteViewModel
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.GetTripInvoiceNoteResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class TripIdChangeHandler(
    private val viewModel: TripInvoiceNoteViewModel
) : suspend (String) -> Unit {
    override suspend operator fun invoke(tripId: String) {
        // The same id arriving again does nothing, so repeated emissions never restart loading.
        if (viewModel.tripId == null || viewModel.tripId != tripId) {
            viewModel.tripId = tripId

            // Cancelling first stops a load for an earlier trip from overwriting this trip's
            // state.
            viewModel.sendJob?.cancel()
            viewModel.sendJob = viewModel.viewModelScope.launch {
                val getIsBusinessTrip = viewModel.getIsBusinessTrip
                val businessTripStatus = withContext(getIsBusinessTrip.defaultDispatcher) { GetTripStatus(tripId, getIsBusinessTrip)() }
                viewModel.isBusinessTripResult = businessTripStatus
                val sending = viewModel.isSending
                val showNoteView = viewModel.isBusinessTripResult == BusinessTripStore.TripStatus.Yes
                // The flag starts true only for business trips; a successful fetch below sets it
                // true anyway.
                sending.set(showNoteView)
                val result = viewModel.invoiceRepository.getTripInvoiceNote(tripId)
                if (result is GetTripInvoiceNoteResult.Success) {
                    val tripInvoiceNote = result.tripInvoiceNote

                    sending.set(true)

                    viewModel.noteText = tripInvoiceNote.note.orEmpty()

                    // A missing note becomes empty text, so blank or missing notes give Empty,
                    // while "Paid" gives Sent("Paid").
                    viewModel.state.value = when {
                        viewModel.noteText.isBlank() -> TripInvoiceNoteViewModel.NoteInputState.Empty
                        else -> TripInvoiceNoteViewModel.NoteInputState.Sent(viewModel.noteText)
                    }
                } else if (result is GetTripInvoiceNoteResult.NoteNotAllowed) {
                    // For other trip statuses the flag keeps the value set above.
                    if (viewModel.isBusinessTripResult == BusinessTripStore.TripStatus.No) {
                        sending.set(false)
                    }
                } else if (result is GetTripInvoiceNoteResult.Error) {
                    // Errors are only logged; the note text and state stay unchanged.
                    Logger.log("Getting trip invoice note failed")
                }
            }
        }
    }
}
