/*
 * Re-types the values coming out of LocationUpdatesFlow as LocationAvailability.Available. It does
 * this by wrapping each downstream collector in a collector that casts before forwarding.
 */
package app.init

import app.location4.LocationAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow to unwrap the [LocationAvailability.Available] when mapping / combining flows.
 * Should only be used with [LocationUpdatesFlow].
 */
class AvailableLocationFlow(private val upstream: LocationUpdatesFlow) :
    Flow<LocationAvailability.Available> {

    override suspend fun collect(collector: FlowCollector<LocationAvailability.Available>) {
        upstream.collect(AvailableLocationCollector(collector))
    }

    private class AvailableLocationCollector(private val downstream: FlowCollector<LocationAvailability.Available>) :
        FlowCollector<LocationAvailability> {

        override suspend fun emit(value: LocationAvailability) {
            // The cast depends on the upstream having already dropped every non-Available value.
            // Any other value would throw ClassCastException here.
            downstream.emit(value as LocationAvailability.Available)
        }
    }
}
