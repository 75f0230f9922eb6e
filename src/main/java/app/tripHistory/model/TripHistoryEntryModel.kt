package app.tripHistory.model

import app.trip2.Passengers
import app.trip2.TripHistoryEntry
import io.jallalio.neptune.contract.model.Money
import java.util.Date

/**
 * One row of the trip history list: the entry with its texts and whether its invoice is being
 * downloaded. [id] tells rows apart for the list's diffing.
 */
data class TripHistoryEntryModel(
    val tripHistoryEntry: TripHistoryEntry,
    val originAddressText: String?,
    val destinationAddressText: String?,
    val price: Money,
    val isInvoiceDownloading: Boolean,
    val invoiceIdShort: String?,
    val tripDate: Date,
    val passengers: Passengers,
    val onInvoiceButtonClick: (String) -> Unit,
) {
    val id: String get() = "${tripDate.time}-${invoiceIdShort.orEmpty()}"
}
