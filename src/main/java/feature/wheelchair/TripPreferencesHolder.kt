package feature.wheelchair

import app.booking.TripPreferences
import app.obmeria.TripPreferencesRepository

/**
 * Sets the wheelchair seat as the passenger chose it (the scene's `setWheelchairSeatAdded`).
 */
class TripPreferencesHolder(
    private val tripPreferencesRepository: TripPreferencesRepository,
) {
    operator fun invoke(added: Boolean) {
        tripPreferencesRepository.update(
            seatStatus = TripPreferences.SeatStatus(enabled = added, source = TripPreferences.SeatStatus.Source.Explicit),
        )
    }
}
