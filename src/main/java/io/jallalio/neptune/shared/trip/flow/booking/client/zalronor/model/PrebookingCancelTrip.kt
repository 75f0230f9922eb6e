/*
 * A data class carrying one value, tripId, with value-based equality and copy.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model

public data class PrebookingCancelTrip(val tripId: String)
