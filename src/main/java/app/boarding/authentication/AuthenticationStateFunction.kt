/*
 * Maps one boarding status and the set of already announced trip IDs to an AnnouncementState;
 * AuthenticationStateRepository.observe builds one per combined emission. Resolving a requested
 * trip that is not yet in the set writes its ID to the cache under announcedTripsKey, so a later
 * resolve that sees the updated set returns Idle instead of announcing again.
 */
package app.boarding.authentication

import app.boarding.announcement.announcedTripsKey
import app.boarding.authentication.AuthenticationStateRepository.AnnouncementState
import app.trip.boarding.BoardingState

internal class AuthenticationStateFunction(
    private val status: BoardingState?,
    private val enabledSet: Set<String>,
    private val owner: AuthenticationStateRepository
) {

    fun resolve(): AuthenticationStateRepository.AnnouncementState {
        return when (status) {
            is BoardingState.Requested -> {
                if (enabledSet.contains(status.tripId)) {
                    AnnouncementState.Idle
                } else {
                    owner.stringCacheRepository.putValues(
                        announcedTripsKey, status.tripId
                    )
                    AnnouncementState.Announce(
                        status.tripId
                    )
                }
            }

            is BoardingState.Confirmed -> {
                AnnouncementState.Idle
            }

            null -> {
                AnnouncementState.Idle
            }
        }
    }
}
