/*
 * Bundles the settings reader, service-area session and outline item store so they travel as one
 * value.
 */
package app.tripmap

import app.obmeria.ServiceAreaSession
import app.config.SettingsReader
import app.map.items.ServiceAreaOutlineItem
import app.state2.ItemStore

class ServiceAreaDependencies(
    val configProvider: SettingsReader,
    val zalroNorParametersRepository: ServiceAreaSession,
    val mapServiceAreaOutlineItemRepository: ItemStore<ServiceAreaOutlineItem>
)
