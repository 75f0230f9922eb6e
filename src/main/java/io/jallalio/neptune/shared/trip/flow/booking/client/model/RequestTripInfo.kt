/*
 * Holds the offers returned for one trip request, grouped by offer kind, along with the selected
 * offer and a price notification. The two subtypes expose the same fields through the sealed
 * parent, so callers can read them without checking the case. Only AdHoc carries display info and
 * can hold an autonomous offer.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.model

import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PriceNotification

sealed class RequestTripInfo {
    abstract val tripRequest: TripRequest
    abstract val offers: List<Offer>
    abstract val expressOffers: List<Offer>
    abstract val autonomousOffer: Offer?
    abstract val wheelchairOffers: List<Offer>
    abstract val selectedOffer: Offer?
    abstract val priceNotification: PriceNotification

    data class AdHoc(
        override val tripRequest: TripRequest,
        override val offers: List<Offer>,
        override val expressOffers: List<Offer>,
        override val autonomousOffer: Offer?,
        override val wheelchairOffers: List<Offer>,
        override val selectedOffer: Offer?,
        override val priceNotification: PriceNotification,
        val displayInfo: DisplayInfo,
    ) : RequestTripInfo()

    data class Prebooked(
        override val tripRequest: TripRequest,
        override val offers: List<Offer>,
        override val expressOffers: List<Offer>,
        override val wheelchairOffers: List<Offer>,
        override val selectedOffer: Offer?,
        override val priceNotification: PriceNotification,
    ) : RequestTripInfo() {
        /**
         * Prebooked never has an autonomous offer. Because this value is set in the body, not the
         * constructor, it is left out of equals, hashCode, copy and toString.
         */
        override val autonomousOffer: Offer? = null
    }
}
