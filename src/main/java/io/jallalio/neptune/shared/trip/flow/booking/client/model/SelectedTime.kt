/*
 * Holds the time choice for a trip: none, a departure instant or an arrival instant.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.model

import java.time.Instant

sealed interface SelectedTime {
    data object None : SelectedTime
    data class SelectedDeparture(val time: Instant) : SelectedTime
    data class SelectedArrival(val time: Instant) : SelectedTime
}
