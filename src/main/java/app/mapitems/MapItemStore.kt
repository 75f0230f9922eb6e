/*
 * Wraps an ItemStore of Identifiable items, exposed as mapItemRepository.
 */
package app.mapitems

import app.map.items.Identifiable
import app.state2.ItemStore

class MapItemStore<T : Identifiable>(
    val mapItemRepository: ItemStore<T>
)
