/*
 * Turns every upstream location emission into a log line and an Unlocked lock state downstream.
 * The incoming value is never inspected, so a null and a real location both produce Unlocked.
 * collect wraps the given collector in a private collector and collects upstream with it, so the
 * flow is cold and starts fresh for each collector.
 */
package app.tripmap

import logging.Logger
import app.trip.waypoints.LockState
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationLossFlow(
    private val upstream: Flow<Location?>,
) : Flow<LockState.Unlocked?> {

    override suspend fun collect(
        collector: FlowCollector<LockState.Unlocked?>,
    ) {
        upstream.collect(
            LocationLossCollector(collector)
        )
    }

    private class LocationLossCollector(
        private val downstream: FlowCollector<LockState.Unlocked?>,
    ) : FlowCollector<Location?> {

        override suspend fun emit(
            value: Location?,
        ) {
            Logger.Default.log("Setting TripZoomState to Unlocked due to lack of customer location")
            downstream.emit(LockState.Unlocked)
        }
    }
}
