package feature.wheelchair

import app.obmeria.TripPreferencesRepository
import app.customer.CustomerProfileRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Its members are public because WheelchairPreferenceCombiner writes through the repository and the
 * wheelchair preference scene combines the sources.
 */
class WheelchairPreferenceUpdater(
    val tripPreferencesRepository: TripPreferencesRepository,
    val customerProfileRepository: CustomerProfileRepository,
    val getWheelchairPreferenceAvailability: WheelchairPreferenceAvailability,
    val defaultDispatcher: CoroutineDispatcher,
)
