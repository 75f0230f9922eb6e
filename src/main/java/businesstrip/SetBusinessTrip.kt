/*
 * Stores whether a trip is a business trip as a boolean preference, under the key GetTripStatus
 * reads.
 */
package businesstrip

import app.preferences.PrefKey

class SetBusinessTrip(
    private val actions: BusinessTripWriter, private val tripId: String, private val active: Boolean
) {

    suspend operator fun invoke() {
        // Overwrites any earlier value, so GetTripStatus afterwards reports Yes or No, never
        // Unknown.
        actions.userPreferences.putBoolean(
            key = PrefKey("IS_${tripId}_BUSINESS_TRIP"), value = active
        )
    }
}
