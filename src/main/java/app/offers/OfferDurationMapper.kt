/*
 * Both minute counts start from the pickup range's start and end at the delivery range's start and
 * end, truncated by toMinutes. For example, pickup at 10:00 with delivery from 10:25 to 10:40
 * gives RideDuration(25, 40).
 */
package app.offers

import app.duration2.RideDuration
import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import java.time.Duration

object OfferDurationMapper {

    @JvmStatic
    fun toDurations(offer: Offer): RideDuration {
        val toDeliveryStart = Duration.between(
            offer.pickupTimeRange.start,
            offer.deliveryTimeRange.start
        ).toMinutes()
        val toDeliveryEnd = Duration.between(
            offer.pickupTimeRange.start,
            offer.deliveryTimeRange.end
        ).toMinutes()
        return RideDuration(toDeliveryStart, toDeliveryEnd)
    }
}
