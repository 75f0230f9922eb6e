package app.tripmap

import app.map.items.ServiceAreasItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import service.area.ServiceArea
import kotlinx.coroutines.flow.StateFlow

class ServiceAreaUpdateFlow(
    private val sourceFlow: StateFlow<List<ServiceArea>>,
    private val serviceAreaStore: ServiceAreaContext
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        sourceFlow.collect(ServiceAreaUpdateCollector(collector, serviceAreaStore))
    }

    /**
     * A custom flow collector that processes emitted service areas and updates the provided service area store.
     *
     * This collector listens for emitted data of type `List<ServiceArea>`,
     * processes it by updating the service area store, and then emits a
     * result to a downstream `FlowCollector<Unit>`.
     *
     * @constructor Creates an instance of the service area update collector.
     * @param downstream The downstream collector that processes output after the service area updates.
     * @property serviceAreaStore The store responsible for managing and updating service areas.
     */
    class ServiceAreaUpdateCollector(
        private val downstream: FlowCollector<Unit>,
        private val serviceAreaStore: ServiceAreaContext
    ) : FlowCollector<List<ServiceArea>> {

        override suspend fun emit(value: List<ServiceArea>) {
            val serviceAreas = value

            // Items are cleared on every emission, so the new list replaces the old one. An empty
            // list leaves the store empty but still emits Unit downstream.
            serviceAreaStore.mapServiceAreasItemRepository.clearItems()

            if (serviceAreas.isNotEmpty()) {

                // The ID changes with the set and order of area keys. For example, keys "a" and
                // "b" give "service-areas-a_b".
                var id = "service-areas-${serviceAreas.joinToString(separator = "_") { it.uuid }}"

                // Every area's polygon coordinates go into one combined item.
                val allAreas = serviceAreas
                    .map { area ->
                        area.locationAttributes.area.geometry.locations
                    }

                serviceAreaStore.mapServiceAreasItemRepository.addItem(
                    ServiceAreasItem(
                        id = id,
                        areaGeometries = allAreas
                    )
                )
            }

            downstream.emit(Unit)
        }
    }
}
