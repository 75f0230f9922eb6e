/*
 * Unwraps each value from the upstream UnitFlow into its Location and hands it on to the
 * collector.
 */
package app.location

import app.location4.LocationAvailability
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationFlow(private val upstream: UnitFlow) : Flow<Location> {
    override suspend fun collect(collector: FlowCollector<Location>) {
        val interceptor = object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // The cast would throw for any state other than Available, but UnitFlow only emits
                // Available ones.
                val location = (value as LocationAvailability.Available).location
                collector.emit(location)
            }
        }
        upstream.collect(interceptor)
    }
}
