/*
 * Adapts a StateFlow of booking trip info into a flow of TripWithPriceNotification. Each value the
 * state flow delivers is mapped and passed to the downstream collector. Collecting a StateFlow
 * never completes, so collect suspends until it is cancelled.
 */
package app.trip.alerts

import app.trip.alerts.PriceAlertHandler.TripWithPriceNotification
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class TripPriceNotificationFlow(
    private val zalroNor: StateFlow<RequestTripInfo?>,
) : Flow<TripWithPriceNotification?> {
    override suspend fun collect(collector: FlowCollector<TripWithPriceNotification?>) {
        // Maps every upstream trip booking to its price notification and passes it on
        zalroNor.collect(object : FlowCollector<RequestTripInfo?> {
            // A null RequestTripInfo is passed on as null rather than skipped, and
            // PriceAlertStateMapper then yields Idle.
            override suspend fun emit(value: RequestTripInfo?) {
                collector.emit(
                    value?.let {
                        TripWithPriceNotification(
                            tripId = it.tripRequest.tripId,
                            priceNotification = it.priceNotification
                        )
                    }
                )
            }
        })
    }
}
