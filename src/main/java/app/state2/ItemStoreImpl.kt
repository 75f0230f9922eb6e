/*
 * Keeps items in a map keyed by id and, after each change, publishes a new list copy of the values
 * to a StateFlow.
 */
package app.state2

import app.map.items.Identifiable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Thread-safe, generic in-memory store for map items implementing [Identifiable].
 */
class ItemStoreImpl<T : Identifiable> : ItemStore<T> {

    private val itemsById = mutableMapOf<String, T>()

    private val _itemsFlow = MutableStateFlow<List<T>>(emptyList())

    @Synchronized
    override fun addItem(item: T) {
        // An item whose id is already present replaces the old one, so the list holds at most one
        // item per id.
        itemsById[item.id] = item
        publishItems()
    }

    @Synchronized
    override fun removeItem(itemId: String) {
        // Removing an id that is not present publishes nothing.
        val removed = itemsById.remove(itemId)
        if (removed != null) {
            publishItems()
        }
    }

    @Synchronized
    override fun clearItems() {
        itemsById.clear()

        publishItems()

    }

    override fun getItemsFlow(): StateFlow<List<T>> = _itemsFlow

    private fun publishItems() {
        // Only the synchronized methods call this, so the snapshot never sees a half-done change.
        // mutableMapOf keeps insertion order, and a replaced id keeps its first position.
        val snapshot = itemsById.values.toList()
        _itemsFlow.value = snapshot
    }
}
