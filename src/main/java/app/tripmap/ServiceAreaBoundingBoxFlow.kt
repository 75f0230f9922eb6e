/*
 * Exposes, as a Flow, the mirroring of service areas into bounding-box map items. Each collection
 * follows the upstream StateFlow, and for every emitted list it rebuilds the box repository and
 * then emits Unit.
 */
package app.tripmap

import kotlinx.coroutines.flow.StateFlow
import app.map.items.ServiceAreaBoundingBoxItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import service.area.ServiceArea

class ServiceAreaBoundingBoxFlow(
    private val upstream: StateFlow<List<ServiceArea>>,
    private val mapItemsSink: ServiceAreaOutlineSource,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // A StateFlow never completes, so this collect suspends until the collector is cancelled.
        upstream.collect { locationAttributes ->
            // Replaces all bounding boxes with those of the current service areas.
            mapItemsSink.mapServiceAreaBoundingBoxItemRepository.clearItems()

            locationAttributes.forEach { serviceArea ->

                val topLeft = serviceArea.locationAttributes.topLeft
                val bottomRight = serviceArea.locationAttributes.bottomRight

                // Ids are built from the area's uuid; for example, uuid abc gives
                // service-area-bounding-box-abc.
                mapItemsSink.mapServiceAreaBoundingBoxItemRepository.addItem(
                    ServiceAreaBoundingBoxItem(
                        id = "service-area-bounding-box-${serviceArea.uuid}",
                        topLeft = topLeft,
                        bottomRight = bottomRight,
                    ),
                )
            }

            // The emit happens after the rebuild, so downstream sees the full set. An empty list
            // clears all boxes and still emits.
            collector.emit(Unit)
        }
    }
}
