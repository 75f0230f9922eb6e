package app.tripmap

import app.trip.waypoints.LockState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that stores each upstream [LockState] in the trip map state repository
 * and emits [Unit] downstream afterwards.
 */
internal class TripMapZoomUpdateFlow(
    private val upstream: Flow<LockState>,
    private val zoomStateUpdater: TripMapZoomUseCase
) : Flow<Unit> {

    /**
     * Each collect starts a fresh collection of upstream, with no buffering in between.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(TripMapZoomCollector(collector, zoomStateUpdater))
    }
    class TripMapZoomCollector(
        private val collector: FlowCollector<Unit>,
        private val zoomStateUpdater: TripMapZoomUseCase
    ) : FlowCollector<LockState> {
        override suspend fun emit(value: LockState) {
            // The lock state is stored before Unit goes downstream, so collectors already see the
            // updated repository.
            zoomStateUpdater.tripMapStateRepository.setLockState(value)
            collector.emit(Unit)
        }
    }
}
