package trip.preferences

import app.obmeria.TripPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Caps the number of adults and children to the available seats and restricts children's add-ons accordingly.
 */
class CapTripPreferences(
    val tripPreferencesRepository: TripPreferencesRepository,
    private val getSeatParameters: GetSeatParameters,
    val capChildrenAddOns: CapChildrenAddOns,
    private val defaultDispatcher: CoroutineDispatcher
) {
    val capAdultsAndChildrenUseCase = CapAdultsAndChildrenLambda(this)

    /**
     * Caps the preferences whenever they or the seat parameters of the vehicles change.
     */
    operator fun invoke(): Flow<Unit> =
        combine(tripPreferencesRepository.preferences, getSeatParameters.observeSeatParameters()) { preferences, seatParameters ->
            capAdultsAndChildrenUseCase(preferences, seatParameters)
        }.flowOn(defaultDispatcher)
}
