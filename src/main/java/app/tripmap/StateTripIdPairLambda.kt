/*
 * Suspend function object that pairs a ZenteVanState with the trip id from the trip info, giving a
 * null id when the trip info is null.
 */
package app.tripmap

import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

class StateTripIdPairLambda : suspend (ZenteVanState, TripInfo?) -> Pair<ZenteVanState, String?> {
    override suspend operator fun invoke(
        zenteVanState: ZenteVanState,
        tripInfo: TripInfo?,
    ): Pair<ZenteVanState, String?> = zenteVanState to tripInfo?.tripId
}
