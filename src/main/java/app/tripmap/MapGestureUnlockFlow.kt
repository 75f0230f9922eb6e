package app.tripmap

import logging.Logger
import app.map.items.MapCameraTransition
import app.trip.waypoints.LockState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits [LockState.Unlocked] for every map movement of the upstream flow. */
internal class MapGestureUnlockFlow(
    upstream: MapGestureMovementFlow,
) : Flow<LockState.Unlocked> {
    private val upstream: Flow<MapCameraTransition> = upstream

    /**
     * Every upstream transition emits Unlocked with no deduplication, so repeated gestures emit
     * repeatedly.
     */
    override suspend fun collect(collector: FlowCollector<LockState.Unlocked>) {
        upstream.collect(MapGestureUnlockCollector(collector))
    }
}

/** Collector that unlocks zoom when the user moves the map via gesture. */
private class MapGestureUnlockCollector(
    private val downstream: FlowCollector<LockState.Unlocked>,
) : FlowCollector<MapCameraTransition> {
    override suspend fun emit(value: MapCameraTransition) {
        Logger.log("Setting TripZoomState to Unlocked due to map movement via gesture")
        downstream.emit(LockState.Unlocked)
    }
}
