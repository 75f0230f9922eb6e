/*
 * Last stage of the chain ConsentFlow, LocationFilterFlow, LocationFlow: unwraps each fresh
 * Available state into its Location, so consumers see plain locations.
 */
package app.location2

import app.location4.LocationAvailability
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationFlow(private val locationFlow: LocationFilterFlow) : Flow<Location> {

    override suspend fun collect(collector: FlowCollector<Location>) {
        locationFlow.collect(LocationCollector(collector))
    }

    private class LocationCollector<T>(private val collector: FlowCollector<T>) :
        FlowCollector<LocationAvailability.Available> {

        override suspend fun emit(value: LocationAvailability.Available) {
            // Every value that reaches here is emitted; all filtering happened upstream.
            collector.emit(value.location as T)
        }
    }
}
