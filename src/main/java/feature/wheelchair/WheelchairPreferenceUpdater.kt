package feature.wheelchair

import app.obmeria.TripPreferencesRepository
import app.customer.CustomerProfileRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * tripPreferencesRepository is public because WheelchairPreferenceCombiner writes through it.
 */
class WheelchairPreferenceUpdater(
    val tripPreferencesRepository: TripPreferencesRepository,
    private val customerProfileRepository: CustomerProfileRepository,
    private val getWheelchairPreferenceAvailability: WheelchairPreferenceAvailability,
    private val defaultDispatcher: CoroutineDispatcher,
)
