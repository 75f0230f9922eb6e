/*
 * Rebuilds the service-area outline map items from each booking-parameters value. Collecting this
 * flow collects the state flow, and on every value the collector clears the outline item store,
 * adds one item per outline, then emits Unit downstream.
 */
package app.tripmap

import app.map.items.ServiceAreaOutlineItem
import booking.BookingParameters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ServiceAreaOutlineFlow(
  private val serviceAreaFlow: StateFlow<BookingParameters?>,
  private val serviceAreaOutlineMapper: ServiceAreaDependencies,
) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) =
    serviceAreaFlow.collect(ServiceAreaOutlineCollector(collector, serviceAreaOutlineMapper))

  class ServiceAreaOutlineCollector(
    private val collector: FlowCollector<Unit>,
    private val mapper: ServiceAreaDependencies,
  ) : FlowCollector<BookingParameters?> {
    override suspend fun emit(value: BookingParameters?) {
      // Clearing first means a null value, or one without outlines, leaves no stale outlines
      // behind.
      mapper.mapServiceAreaOutlineItemRepository.clearItems()
      value?.serviceAreaOutlines?.forEach { outline ->
        mapper.mapServiceAreaOutlineItemRepository.addItem(
          item = ServiceAreaOutlineItem(
            id = "service-area-outline-${outline.serviceAreaUuid}",
            outline = outline.locations,
          )
        )
      }
      // Unit is emitted even when no items were added, so downstream reacts to every update.
      collector.emit(Unit)
    }
  }
}
