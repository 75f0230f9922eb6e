package app.trip.alerts

/**
 * Lambda used for [PrebookingSuccessAnnounceSource] to compute the diff between the prebooking
 * trip ids and the already known trip ids.
 */
class SuccessTripIdDiffLambda {
    operator fun invoke(
        tripIds: List<String>,
        knownTripIds: Set<String>,
    ): PrebookingSuccessAnnounceSource.SyncState {
        // List minus set drops every copy of a known id, and toSet removes duplicates: [a, b, a,
        // c] minus {b} gives {a, c}.
        val announceTripIds = (tripIds - knownTripIds).toSet()
        // No new trip ids means there is nothing to announce.
        return if (announceTripIds.isNotEmpty()) {
            PrebookingSuccessAnnounceSource.SyncState.SyncStateAnnounce(announceTripIds)
        } else {
            PrebookingSuccessAnnounceSource.SyncState.SyncStateIdle
        }
    }
}
