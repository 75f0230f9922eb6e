package trip.preferences

import app.obmeria.TripPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only computeChildrenAddOnsAvailable is public, and ChildrenAddOnsAvailabilityLambda reads it.
 */
class ObserveChildrenAddOnsAvailability(
    private val tripPreferencesRepository: TripPreferencesRepository,
    private val getSeatParameters: GetSeatParameters,
    val computeChildrenAddOnsAvailable: ComputeChildrenAddOnsAvailable,
    private val defaultDispatcher: CoroutineDispatcher
)
