/*
 * True in Order state when a non-null prebooked trip id differs from the trip info's id and
 * hasPrebookedTrip holds. A null tripInfo counts as differing.
 */
package app.trip.offers

import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

class TripChangeWaitPredicate {

    suspend operator fun invoke(
        state: ZenteVanState,
        prebookedTripId: String?,
        tripInfo: TripInfo?,
        hasPrebookedTrip: Boolean
    ) = state is ZenteVanState.Order &&
        prebookedTripId != null &&
        prebookedTripId != tripInfo?.tripId &&
        hasPrebookedTrip
}
