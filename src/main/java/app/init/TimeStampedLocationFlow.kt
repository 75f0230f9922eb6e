/*
 * Passes on available locations from AvailableLocationFlow only when the location time is later
 * than a fixed threshold. It does this by wrapping the downstream collector in a filtering
 * collector.
 */
package app.init

import app.location4.LocationAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters the location by a timestamp.
 */
class TimeStampedLocationFlow(
    private val upstream: AvailableLocationFlow,
    private val thresholdMillis: Long
) : Flow<LocationAvailability.Available> {

    override suspend fun collect(collector: FlowCollector<LocationAvailability.Available>) {
        upstream.collect(TimeFilterCollector(collector, thresholdMillis))
    }

    private class TimeFilterCollector(
        private val downstream: FlowCollector<LocationAvailability.Available>,
        private val thresholdMillis: Long
    ) :
        FlowCollector<LocationAvailability.Available> {

        override suspend fun emit(value: LocationAvailability.Available) {
            // The comparison is strict, so a location timed exactly at the threshold is dropped.
            // For example, with a threshold of 1000, a time of 1001 passes but 1000 does not.
            if (value.location.time > thresholdMillis) {
                downstream.emit(value)
            }
        }
    }
}
