package trip.preferences

import app.obmeria.TripPreferencesRepository

/**
 * Adds or removes the child seat (EvteZo) in the passenger's trip preferences.
 */
class TripPreferencesWriter(
    private val tripPreferencesRepository: TripPreferencesRepository
) {
    operator fun invoke(added: Boolean) {
        tripPreferencesRepository.update(tripPreferencesRepository.preferences.value.copy(hasEvteZo = added))
    }
}
