/*
 * Describes one booking offer with its signed price, service class and pickup and delivery time
 * ranges, which are always set, while the areas and stops may be null.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.model

import io.jallalio.neptune.shared.trip.flow.model.model.Stop
import io.jallalio.neptune.shared.trip.flow.model.model.StopArea
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRange

data class Offer(
    val id: String,
    val pickupArea: StopArea?,
    val deliveryArea: StopArea?,
    val pickupTimeRange: TimeRange,
    val deliveryTimeRange: TimeRange,
    val signedPrice: SignedPrice,
    val pickupStop: Stop?,
    val deliveryStop: Stop?,
    val serviceClass: ServiceClass,
    val metadata: String
)
