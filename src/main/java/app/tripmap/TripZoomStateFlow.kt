/*
 * Filters camera transitions. A transition is forwarded only when it is a gesture trigger and the
 * handler repository's lock state is LockedByLocationFinder or LockedByVehicle. Every other
 * transition is dropped with no emission. The lock state is read on each emit, so the filter
 * follows its current value rather than the value it had when collection started.
 */
package app.tripmap

import app.map.items.MapCameraTransition
import app.trip.waypoints.LockState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow transform that forwards gesture-triggered camera transitions
 * while the map is locked to the location finder or the vehicle.
 *
 */
internal class TripZoomStateFlow(
    private val upstream: Flow<MapCameraTransition?>,
    private val tripZoomViewModel: MapMovementHandler,
) : Flow<MapCameraTransition?> {

    override suspend fun collect(collector: FlowCollector<MapCameraTransition?>) {
        upstream.collect(
            ZoomStateCollector(
                downstream = collector,
                tripZoomViewModel = tripZoomViewModel,
            ),
        )
    }

    private class ZoomStateCollector(
        private val downstream: FlowCollector<MapCameraTransition?>,
        private val tripZoomViewModel: MapMovementHandler,
    ) : FlowCollector<MapCameraTransition?> {

        override suspend fun emit(value: MapCameraTransition?) {
            // The gesture test applies to the transition value itself, and a null value always
            // fails it.
            val isPreviouslyLockedByLocationFinder =
                value is MapCameraTransition.TransitionTrigger.ViaGesture &&
                    tripZoomViewModel.tripMapStateRepository.lockState.value is LockState.LockedByLocationFinder
            val isPreviouslyLockedByVehicle =
                value is MapCameraTransition.TransitionTrigger.ViaGesture &&
                    tripZoomViewModel.tripMapStateRepository.lockState.value is LockState.LockedByVehicle
            // Example: a gesture transition while the lock state is Unlocked fails both flags and
            // is dropped, while the same transition under LockedByVehicle is forwarded.
            if (isPreviouslyLockedByLocationFinder || isPreviouslyLockedByVehicle) {
                downstream.emit(value)
            }
        }
    }
}
