/*
 * Wraps an ItemStore whose items are Item types, exposed as mapItemRepository.
 */
package app.mapitems

import app.map.items.IdentifiableType
import app.map.items.Item
import app.state2.ItemStore

class TypedMapItemStore<T : Item<out IdentifiableType>>(
    val mapItemRepository: ItemStore<T>
)
