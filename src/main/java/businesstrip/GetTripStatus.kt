/*
 * Reads a trip's stored business-trip flag and maps it to Yes, No or Unknown.
 */
package businesstrip

import app.preferences.PrefKey

class GetTripStatus(
    private val tripId: String, private val store: BusinessTripStore
) {

    suspend operator fun invoke(): BusinessTripStore.TripStatus {
        // Must match the key SetBusinessTrip writes; trip id "42" gives IS_42_BUSINESS_TRIP.
        val key = PrefKey("IS_${tripId}_BUSINESS_TRIP")
        // Checking presence first keeps a missing key as Unknown instead of falling through to the
        // false default.
        return if (store.userPreferences.contains(key)) {
            when (store.userPreferences.getBoolean(key, false)) {
                true -> BusinessTripStore.TripStatus.Yes

                false -> BusinessTripStore.TripStatus.No
            }
        } else BusinessTripStore.TripStatus.Unknown
    }
}
