package trip.booking.flow

import app.obmeria.TripPreferencesRepository

class TripPreferencesHolder(
    val tripPreferencesRepository: TripPreferencesRepository,
) {
    /**
     * Sealed with exactly two cases, so a when over it needs no else branch.
     */
    sealed class ServiceAreaPossibility {
        data object Possible : ServiceAreaPossibility()
        data object Impossible : ServiceAreaPossibility()
    }
}
