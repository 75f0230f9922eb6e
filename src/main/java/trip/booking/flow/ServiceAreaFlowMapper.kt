/*
 * Unwraps each GetClosestServiceArea.Found emission to its ServiceArea, keeping the upstream
 * order. collect only delegates, so the upstream's completion, errors and cancellation pass
 * straight through.
 */
package trip.booking.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import service.area.ServiceArea
import service.area.usecase.GetClosestServiceArea

class ServiceAreaFlowMapper(
    private val serviceAreaFlow: Flow<GetClosestServiceArea.Found>,
) : Flow<ServiceArea> {
    override suspend fun collect(collector: FlowCollector<ServiceArea>) {
        serviceAreaFlow.collect(ServiceAreaMappingCollector(collector))
    }

    private class ServiceAreaMappingCollector(
        private val collector: FlowCollector<ServiceArea>,
    ) : FlowCollector<GetClosestServiceArea.Found> {
        override suspend fun emit(value: GetClosestServiceArea.Found) {
            collector.emit(value.serviceArea)
        }
    }
}
