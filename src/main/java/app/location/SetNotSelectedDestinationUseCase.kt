package app.location

import app.booking.LocationSelection
import app.obmeria.TripPreferencesRepository

/**
 * Clears the destination for a new choice, with the map focused on the given origin; the
 * destination keeps the source it had.
 */
class SetNotSelectedDestinationUseCase(
    private val tripPreferencesRepository: TripPreferencesRepository,
) {
    fun execute(origin: LocationSelection.Selected, destination: LocationSelection?) {
        tripPreferencesRepository.setDestinationSelectionState(
            LocationSelection.NotSelected(destination?.source ?: LocationSelection.LocationSource.Other, origin.location)
        )
    }
}
