/*
 * Maps each upstream pair of ZenteVanState and pickup mode to a LockState for the map, logs the
 * choice and emits it downstream. Collecting this flow collects the upstream through a wrapper
 * collector that converts each value as it arrives. Only the before-pickup boarding phase depends
 * on outside data: it suspends until the customer location flow yields its first value, then locks
 * or unlocks based on that value.
 */
package app.tripmap

import logging.Logger
import app.trip.waypoints.LockState
import app.trip.waypoints.PickupMode
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ZoomStateFlow(
    private val upstream: Flow<Pair<ZenteVanState, PickupMode?>>,
    private val locationSource: PickupLocationSource,
) : Flow<LockState> {
    override suspend fun collect(collector: FlowCollector<LockState>) {
        upstream.collect(ZoomStateCollector(collector, locationSource))
    }

    private class ZoomStateCollector(
        private val collector: FlowCollector<LockState>,
        private val locationSource: PickupLocationSource,
    ) : FlowCollector<Pair<ZenteVanState, PickupMode?>> {
        /**
         * Only the state half of the pair is read, and the pickup mode is ignored.
         */
        override suspend fun emit(value: Pair<ZenteVanState, PickupMode?>) {
            val state = value.first
            // Used as an expression with no else, so it must cover every ZenteVanState subtype;
            // adding a subtype needs a branch here.
            val tripZoomState = when (state) {
                is ZenteVanState.AddressSelection -> LockState.NoLock
                is ZenteVanState.Preferences -> LockState.NoLock
                is ZenteVanState.Order -> LockState.NoLock
                is ZenteVanState.WaitingForTripCommitment -> LockState.NoLock
                is ZenteVanState.BoardingPass.BeforePickup ->
                    if (locationSource.customerLocation.tripStateFlow.first() == null) {
                        // The first value of the customer location flow is null here, so the map
                        // stays unlocked.
                        LockState.Unlocked
                    } else {
                        // Any non-null first location hands the lock to the location finder.
                        LockState.LockedByLocationFinder
                    }
                is ZenteVanState.BoardingPass.Ride -> LockState.Unlocked
                is ZenteVanState.BoardingPass.AfterDropOff -> LockState.Unlocked
                is ZenteVanState.OutOfServiceArea -> LockState.NoLock
            }

            // The log names only the state's class, not its contents, and is written before each
            // emit.
            Logger.log("Setting TripZoomState to $tripZoomState for zenteVanState=${state::class.java.canonicalName}")
            collector.emit(tripZoomState)
        }
    }
}
