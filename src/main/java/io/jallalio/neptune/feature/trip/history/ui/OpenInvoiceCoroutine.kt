/*
 * Opens a trip's invoice PDF. If the file already exists, it posts OpenPdf right away. Otherwise
 * it marks the trip as pending and refreshes the list so the row shows as downloading, then
 * fetches the invoice. On success it hands off to openInvoice; on failure it clears the pending
 * mark and posts ShowError.
 */
package io.jallalio.neptune.feature.trip.history.ui

import app.util.event.Event
import app.invoice2.InvoiceSaver.SaveResult
import app.invoice2.fetchInvoice
import timber.log.Timber
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryViewModel.UiEvent
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.openInvoiceCoroutine(model: TripHistoryViewModel, tripId: String) {

    val preDownloadInvoice = model.getInvoiceFile(tripId)
    if (preDownloadInvoice.exists()) {
        model.uiEvents.value = Event(UiEvent.OpenPdf(preDownloadInvoice))
        return
    } else {

        // This must be set before fetching, because openInvoice requires the returned
        // invoiceIdShort to equal pendingTripId.
        model.pendingTripId = tripId
        model.refreshItems()

        when (val result = model.downloadInvoice.fetchInvoice(tripId)) {
            is SaveResult.Success -> {
                TripHistoryViewModel.openInvoice(model, result.invoiceIdShort)
            }
            is SaveResult.Failure -> {
                Timber.e("Downloading invoice $tripId failed.")
                model.pendingTripId = null
                model.refreshItems()
                model.uiEvents.value = Event(UiEvent.ShowError(result))
            }
        }
    }
}
