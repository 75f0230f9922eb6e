/*
 * Wraps a StateFlow of LocationAvailability and forwards only its Available values, dropping every
 * other state. That filtering is what lets AvailableLocationFlow's cast succeed.
 */
package app.init

import app.location4.LocationAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Helper flow to only have [LocationAvailability.Available] when mapping / combining flows.
 */
class LocationUpdatesFlow(private val upstream: StateFlow<LocationAvailability>) : Flow<LocationAvailability> {
    override suspend fun collect(collector: FlowCollector<LocationAvailability>) {
        // Collecting a StateFlow never completes on its own, so this call suspends until the
        // collecting coroutine is cancelled.
        upstream.collect(LocationFilterCollector(collector))
    }

    private class LocationFilterCollector(private val downstream: FlowCollector<LocationAvailability>) :
        FlowCollector<LocationAvailability> {

        override suspend fun emit(value: LocationAvailability) {
            // Non-Available values are skipped silently, so downstream receives no event when the
            // location becomes unavailable.
            if (value is LocationAvailability.Available) {
                downstream.emit(value)
            }
        }
    }
}
