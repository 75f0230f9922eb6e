/*
 * Maps a nullable NamedLocation state flow to its nullable Location, with null passing through as
 * null. Collecting simply forwards to the upstream state flow with a wrapping collector.
 */
package trip.booking.flow

import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class LocationFlowMapper(
    private val locationFlow: StateFlow<NamedLocation?>,
) : Flow<Location?> {
    override suspend fun collect(collector: FlowCollector<Location?>) {
        // A StateFlow never completes, so this collect only ends when the collecting coroutine is
        // cancelled.
        locationFlow.collect(LocationMappingCollector(collector))
    }

    private class LocationMappingCollector(
        private val collector: FlowCollector<Location?>,
    ) : FlowCollector<NamedLocation?> {
        override suspend fun emit(value: NamedLocation?) {
            collector.emit(value?.location)
        }
    }
}
