package app.obmeria

import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult

/**
 * The offers of a successful trip request, kept while the passenger picks one; no offer is
 * selected yet. A prebooking gives [RequestTripInfo.Prebooked], which has no autonomous offer.
 * Nothing in the tree tells what [generateUniqueOrderIdStrategy] (the new offer list's flag)
 * changes here, so both values map alike.
 */
internal fun RequestTripResult.Success.toRequestTripInfo(generateUniqueOrderIdStrategy: Boolean): RequestTripInfo =
    if (isPrebooking) {
        RequestTripInfo.Prebooked(
            tripRequest = tripRequest,
            offers = offers,
            expressOffers = expressOffers,
            wheelchairOffers = wheelchairOffers,
            selectedOffer = null,
            priceNotification = priceNotification,
        )
    } else {
        RequestTripInfo.AdHoc(
            tripRequest = tripRequest,
            offers = offers,
            expressOffers = expressOffers,
            autonomousOffer = autonomousOffer,
            wheelchairOffers = wheelchairOffers,
            selectedOffer = null,
            priceNotification = priceNotification,
            displayInfo = displayInfo,
        )
    }
