package app.boarding.authentication

import app.boarding.announcement.announcedTripsKey
import app.locale.CacheStore
import app.trip3.BoardingStatusFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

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
    /**
     * The announcement state of the current boarding status: a requested trip not yet announced
     * is announced once (and remembered as announced).
     */
    fun observe(): Flow<AnnouncementState> =
        combine(
            getBoardingAuthenticationStatus.observeBoardingStatus(),
            stringCacheRepository.observeValues(announcedTripsKey),
        ) { status, announced ->
            AuthenticationStateFunction(status, announced, this).resolve()
        }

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
