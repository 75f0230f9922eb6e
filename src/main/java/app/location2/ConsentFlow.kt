/*
 * Passes on only the Available states of a location StateFlow, typed as Any so LocationFilterFlow
 * casts them back; other states are dropped.
 */
package app.location2

import app.location4.LocationAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ConsentFlow(
    private val locationFlow: StateFlow<LocationAvailability>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // A StateFlow never completes, so this suspends until the collector is cancelled.
        locationFlow.collect(ConsentCollector(collector))
    }

    private class ConsentCollector<T>(private val collector: FlowCollector<T>) :
        FlowCollector<LocationAvailability> {

        override suspend fun emit(value: LocationAvailability) {
            if (value is LocationAvailability.Available) {
                collector.emit(value as T)
            }
        }
    }
}
