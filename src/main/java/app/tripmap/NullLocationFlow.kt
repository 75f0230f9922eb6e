/*
 * Filters a nullable location stream down to the null values that arrive while the trip map lock
 * is held by the location finder. Non-null locations are never passed on.
 */
package app.tripmap

import app.trip.waypoints.LockState
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NullLocationFlow(
    private val upstream: Flow<Location?>,
    private val mapState: CustomerLocationZoomDependencies
) : Flow<Location?> {

    override suspend fun collect(collector: FlowCollector<Location?>) {
        upstream.collect(NullLocationCollector(collector, mapState))
    }

    private class NullLocationCollector(
        private val collector: FlowCollector<Location?>,
        private val mapState: CustomerLocationZoomDependencies
    ) :
        FlowCollector<Location?> {

        /**
         * The lock state is read at each emission, so each null is judged against the lock as it
         * stands at that moment.
         */
        override suspend fun emit(value: Location?) {
            // forwards a missing location only while the location finder holds the lock
            if (value == null && mapState.tripMapStateRepository.lockState.value is LockState.LockedByLocationFinder) collector.emit(value)
        }
    }

}
