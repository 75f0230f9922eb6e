package app.trip3

import app.locale.CacheStore
import tripinfo.TripEvents

/**
 * Stores trip ids in the string cache under the trip events key.
 */
class TripCommander(
        private val stringCacheRepository: CacheStore
) {
    /**
     * Every trip id is stored under the same tripsCompletedOnClient key.
     */
    fun submitTrip(tripId: String) {
        stringCacheRepository.putValues(TripEvents.tripsCompletedOnClient, tripId)
    }
}
