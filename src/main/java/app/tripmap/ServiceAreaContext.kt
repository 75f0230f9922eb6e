/*
 * Holds the service area cache and the map's service-area item store together as one dependency.
 */
package app.tripmap

import app.map.items.ServiceAreasItem
import app.servicearea.cache.ServiceAreaCache
import app.state2.ItemStore

class ServiceAreaContext(
    val serviceAreaRepository: ServiceAreaCache,
    val mapServiceAreasItemRepository: ItemStore<ServiceAreasItem>
)
