package app.trip.alerts

import app.trip.alerts.PriceAlertHandler.TripWithPriceNotification
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import uj0.f_2
import uj0.g_2
import uj0.l1_2

internal class TripPriceNotificationFlow(
    private val zalroNor: l1_2<RequestTripInfo?>,
) : f_2<TripWithPriceNotification?> {
    override suspend fun b(collector: g_2<TripWithPriceNotification?>) {
        // Maps every upstream trip booking to its price notification and passes it on
        zalroNor.b(object : g_2<RequestTripInfo?> {
            // A null booking is passed on as null rather than skipped, so the collector gets one
            // value for every upstream value.
            override suspend fun a(value: RequestTripInfo?) {
                collector.a(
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
