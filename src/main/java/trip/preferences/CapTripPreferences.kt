package trip.preferences

import app.obmeria.TripPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Caps the number of adults and children to the available seats and restricts children's add-ons accordingly.
 */
class CapTripPreferences(
    val tripPreferencesRepository: TripPreferencesRepository,
    private val getSeatParameters: GetSeatParameters,
    val capAdultsAndChildrenUseCase: CapAdultsAndChildrenLambda,
    val capChildrenAddOns: CapChildrenAddOns,
    private val defaultDispatcher: CoroutineDispatcher
)
