package trip.booking.flow

import app.obmeria.TripPreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TripPreferencesHolder(
    val tripPreferencesRepository: TripPreferencesRepository,
) {
    /**
     * Whether the chosen passengers allow a trip request (as the prebooking choice reads it).
     */
    operator fun invoke(): Flow<Boolean> =
        SeatCountPossibilityMapper(tripPreferencesRepository.preferencesFlow()).map { it is ServiceAreaPossibility.Possible }

    /**
     * Sealed with exactly two cases, so a when over it needs no else branch.
     */
    sealed class ServiceAreaPossibility {
        data object Possible : ServiceAreaPossibility()
        data object Impossible : ServiceAreaPossibility()
    }
}
