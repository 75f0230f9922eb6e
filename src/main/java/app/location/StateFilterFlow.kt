/*
 * Re-emits only the Available states from a LocationAvailability StateFlow and drops every other
 * state. The source never completes, so a collector waiting for its first item suspends until
 * availability becomes Available.
 */
package app.location

import app.location4.LocationAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StateFilterFlow(private val source: StateFlow<LocationAvailability>) : Flow<LocationAvailability> {

    override suspend fun collect(collector: FlowCollector<LocationAvailability>) {
        source.collect(object : FlowCollector<LocationAvailability> {
            override suspend fun emit(value: LocationAvailability) {
                // Only available states are passed on
                value.let { it as? LocationAvailability.Available }?.let { collector.emit(it) }
            }
        })
    }
}
