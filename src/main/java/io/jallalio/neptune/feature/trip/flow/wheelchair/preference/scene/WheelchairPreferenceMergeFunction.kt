package io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene

import io.jallalio.neptune.feature.trip.flow.wheelchair.preference.usecase.GetWheelchairPreferenceAvailabilityUseCase
import app.booking.SeatParameters
import app.booking.TripPreferences

// Merges the seat state, trip preferences, availability and seat parameters into the view state
class WheelchairPreferenceMergeFunction(
    private val receiver: TripWheelchairPreferenceViewModel,
) : suspend (
    Boolean,
    TripPreferences,
    GetWheelchairPreferenceAvailabilityUseCase.Result,
    SeatParameters,
) -> TripWheelchairPreferenceViewModel.ViewState {
    /**
     * NotAvailable ignores the other three inputs.
     */
    override suspend fun invoke(
        isSeatAdded: Boolean,
        tripPreferences: TripPreferences,
        availability: GetWheelchairPreferenceAvailabilityUseCase.Result,
        seatParameters: SeatParameters,
    ): TripWheelchairPreferenceViewModel.ViewState =
        when (availability) {
            is GetWheelchairPreferenceAvailabilityUseCase.Result.NotAvailable ->
                TripWheelchairPreferenceViewModel.ViewState.NotAvailable

            is GetWheelchairPreferenceAvailabilityUseCase.Result.Available -> {
                // An added seat disables the switch. For example, an Available result with
                // isEnabled = true and isSeatAdded = true gives isEnabled = false.
                val isEnabled = availability.isEnabled && !isSeatAdded
                // The checked state comes from the trip preferences, not from isSeatAdded, so it
                // can stay true while disabled.
                val isAdded = tripPreferences.wheelchairPreference.isAdded

                TripWheelchairPreferenceViewModel.ViewState.Available(
                    maxSeats = seatParameters.maxSeats,
                    isEnabled = isEnabled,
                    isAdded = isAdded,
                )
            }
        }
}
