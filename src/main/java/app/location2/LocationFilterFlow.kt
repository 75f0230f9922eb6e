/*
 * Second stage after ConsentFlow: drops locations served from cache and passes fresh ones on as
 * Available values.
 */
package app.location2

import app.location4.LocationAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationFilterFlow(private val locationFlow: ConsentFlow) :
    Flow<LocationAvailability.Available> {

    override suspend fun collect(collector: FlowCollector<LocationAvailability.Available>) {
        locationFlow.collect(FilterCollector(collector))
    }

    private class FilterCollector<T>(private val collector: FlowCollector<T>) :
        FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            // The cast holds because ConsentFlow emits only Available values; a cached value is
            // skipped, not buffered.
            if (!(value as LocationAvailability.Available).isFromCache) {
                collector.emit(value as T)
            }
        }
    }
}
