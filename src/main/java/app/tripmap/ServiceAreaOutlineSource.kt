/*
 * Groups the settings reader, service area cache and bounding-box item store so they can be passed
 * together as one dependency.
 */
package app.tripmap

import app.config.SettingsReader
import app.map.items.ServiceAreaBoundingBoxItem
import app.servicearea.cache.ServiceAreaCache
import app.state2.ItemStore

class ServiceAreaOutlineSource(
  val configProvider: SettingsReader,
  val serviceAreaRepository: ServiceAreaCache,
  val mapServiceAreaBoundingBoxItemRepository: ItemStore<ServiceAreaBoundingBoxItem>,
)
