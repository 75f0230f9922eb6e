package tripoptions

import app.obmeria.TripPreferencesRepository

/**
 * Adds or removes the booster seat in the passenger's trip preferences.
 */
class BoosterSeatWriter(
    private val tripPreferencesRepository: TripPreferencesRepository
) {
    operator fun invoke(added: Boolean) {
        tripPreferencesRepository.update(tripPreferencesRepository.preferences.value.copy(hasBoosterSeat = added))
    }
}
