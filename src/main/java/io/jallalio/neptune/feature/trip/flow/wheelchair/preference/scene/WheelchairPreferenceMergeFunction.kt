/*
 * Combines the seat-added flag, the trip preferences, the preference availability and the seat
 * parameters into one wheelchair view state. The class is itself a four-argument suspend function,
 * so it can be passed straight to any combiner that expects that shape. invoke never reads the
 * receiver field.
 */
package io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene

import feature.wheelchair.WheelchairPreferenceAvailability
import app.booking.SeatParameters
import app.booking.TripPreferences

// Merges the seat state, trip preferences, availability and seat parameters into the view state
class WheelchairPreferenceMergeFunction(
    private val receiver: TripWheelchairPreferenceViewModel,
) : suspend (
    Boolean,
    TripPreferences,
    WheelchairPreferenceAvailability.Availability,
    SeatParameters,
) -> TripWheelchairPreferenceViewModel.WheelchairAvailability {
    override suspend fun invoke(
        isSeatAdded: Boolean,
        tripPreferences: TripPreferences,
        availability: WheelchairPreferenceAvailability.Availability,
        seatParameters: SeatParameters,
    ): TripWheelchairPreferenceViewModel.WheelchairAvailability =
        when (availability) {
            is WheelchairPreferenceAvailability.Availability.NotAvailable ->
                TripWheelchairPreferenceViewModel.WheelchairAvailability.NotAvailable

            is WheelchairPreferenceAvailability.Availability.Available -> {
                // The switch is enabled only when availability allows it and no seat has been
                // added: Available(isEnabled = true) with isSeatAdded = true gives false.
                val isEnabled = availability.isEnabled && !isSeatAdded
                // The added state comes from the saved preference whatever isEnabled is, so the
                // preference can show as added but locked.
                val isAdded = tripPreferences.wheelchairPreference.isAdded

                TripWheelchairPreferenceViewModel.WheelchairAvailability.Available(
                    isPreferenceEnabled = isEnabled,
                    isPreferenceAdded = isAdded,
                    maxPassengers = seatParameters.maxSeats,
                )
            }
        }
}
