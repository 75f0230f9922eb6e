package io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model

import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.booking.client.model.TripRequest

/**
 * A class modelling a trip order. An order is issued with information from a [TripRequest] and a
 * corresponding [Offer]
 */
public data class OrderTrip(val tripRequest: TripRequest, val offer: Offer)
