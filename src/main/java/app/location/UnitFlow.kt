/*
 * Wraps a StateFlow of availability states for LocationFlow and hands values on typed as Any.
 */
package app.location

import app.location4.LocationAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Passes on only the states that carry a location.
class UnitFlow(private val upstream: StateFlow<LocationAvailability>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(object : FlowCollector<LocationAvailability> {
            override suspend fun emit(value: LocationAvailability) {
                // A StateFlow never completes, so this collect lasts until the caller is
                // cancelled.
                if (value is LocationAvailability.Available) collector.emit(value)
            }
        })
    }
}
