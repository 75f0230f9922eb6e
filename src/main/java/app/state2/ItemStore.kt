/*
 * Contract for adding, removing and clearing Identifiable items, observed as one StateFlow list.
 */
package app.state2

import app.map.items.Identifiable
import kotlinx.coroutines.flow.StateFlow

interface ItemStore<T : Identifiable> {

    fun addItem(item: T)
    fun removeItem(itemId: String)
    fun clearItems()

    fun getItemsFlow(): StateFlow<List<T>>
}
