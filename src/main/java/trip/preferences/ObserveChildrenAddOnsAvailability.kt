package trip.preferences

import app.obmeria.TripPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * ChildrenAddOnsAvailabilityLambda reads computeChildrenAddOnsAvailable; invoke observes the availability.
 */
class ObserveChildrenAddOnsAvailability(
    private val tripPreferencesRepository: TripPreferencesRepository,
    private val getSeatParameters: GetSeatParameters,
    val computeChildrenAddOnsAvailable: ComputeChildrenAddOnsAvailable,
    private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Whether children's add-ons can be chosen for the current preferences and seat parameters.
     */
    operator fun invoke(): Flow<Boolean> =
        combine(tripPreferencesRepository.preferences, getSeatParameters.observeSeatParameters()) { preferences, seatParameters ->
            computeChildrenAddOnsAvailable.isChildrenAddOnsAvailable(preferences, seatParameters)
        }.flowOn(defaultDispatcher).distinctUntilChanged()
}
