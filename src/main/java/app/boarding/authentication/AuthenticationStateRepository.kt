package app.boarding.authentication

import app.locale.CacheStore
import app.trip3.BoardingStatusFlow

/**
 * Holds the dependencies for announcing requested boarding trips.
 */
internal class AuthenticationStateRepository(
    val stringCacheRepository: CacheStore,
    val getBoardingAuthenticationStatus: BoardingStatusFlow
) {

    /**
     * State derived from the current boarding status and the already announced trips.
     */
    sealed class AnnouncementState {
        /**
         * Carries the trip to announce.
         */
        data class Announce(
            val tripId: String
        ) : AnnouncementState()

        /**
         * Nothing to announce.
         */
        data object Idle : AnnouncementState()
    }
}
