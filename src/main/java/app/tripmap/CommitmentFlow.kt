package app.tripmap

import app.trip.waypoints.PickupMode
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each list of state and pickup-mode pairs into a single PickupMode, or null.
 */
class CommitmentFlow(private val upstream: Flow<List<Pair<ZenteVanState, PickupMode?>>>) :
    Flow<PickupMode?> {

    override suspend fun collect(collector: FlowCollector<PickupMode?>) {
        upstream.collect(CommitmentCollector(collector))
    }

    // Passes the pickup mode on only when the trip is waiting for commitment
    // and did not get there from the order state; otherwise emits null.
    private class CommitmentCollector(private val collector: FlowCollector<PickupMode?>) :
        FlowCollector<List<Pair<ZenteVanState, PickupMode?>>> {
        override suspend fun emit(
            value: List<Pair<ZenteVanState, PickupMode?>>
        ) {
            // Null when the list holds fewer than two entries, so a lone state counts as not
            // coming from Order.
            val stateBeforeLastOne = value.getOrNull(value.lastIndex - 1)?.first
            // last() throws NoSuchElementException on an empty list, so upstream must emit
            // non-empty lists.
            val pickupMode = value.last().second
            val commitment = pickupMode
                .takeIf {
                    value.last().first is ZenteVanState.WaitingForTripCommitment &&
                            stateBeforeLastOne !is ZenteVanState.Order
                }
            collector.emit(commitment)
        }
    }
}
