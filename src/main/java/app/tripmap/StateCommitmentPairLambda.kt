/*
 * Suspend function object that pairs a ZenteVanState with its possibly null pickup mode, for use
 * as a two-argument combiner.
 */
package app.tripmap

import app.trip.waypoints.PickupMode
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

class StateCommitmentPairLambda : suspend (ZenteVanState, PickupMode?) -> Pair<ZenteVanState, PickupMode?> {
    override suspend operator fun invoke(
        zenteVanState: ZenteVanState,
        commitment: PickupMode?,
    ): Pair<ZenteVanState, PickupMode?> = zenteVanState to commitment
}
