/*
 * One past trip with its endpoints, price, passengers, date, cancellation kind and an optional
 * short invoice id, as listed in TripHistoryResult.Success.
 */
package app.trip2

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.contract.model.NamedLocation
import java.util.Date

data class TripHistoryEntry(
    val originAddress: NamedLocation,
    val destinationAddress: NamedLocation,
    val price: Money,
    val passengers: Passengers,
    val tripDate: Date,
    val cancellationType: CancellationType,
    val invoiceIdShort: String?
)
