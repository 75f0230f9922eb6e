/*
 * Defines the three-way business-trip status (Yes, No, Unknown) and holds the preferences store
 * and dispatcher that the status is read through.
 */
package businesstrip

import kotlinx.coroutines.CoroutineDispatcher
import app.preferences.TypedPreferences

class BusinessTripStore(
    val userPreferences: TypedPreferences,
    val defaultDispatcher: CoroutineDispatcher
) {

    sealed class TripStatus {

        data object Yes : TripStatus()

        data object No : TripStatus()

        /**
         * Means no flag is stored for the trip at all, which is kept separate from a stored false.
         */
        data object Unknown : TripStatus()
    }
}
