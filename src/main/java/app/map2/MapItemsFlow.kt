package app.map2

import app.map.items.CustomerItem
import app.map.items.Item
import app.map.items.ItemOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Emits an update for every item plus a removal for every customer item type missing from the list. */
class MapItemsFlow(private val upstream: StateFlow<List<Item<*>>>) : Flow<List<ItemOperation>> {

    /**
     * Each upstream list is converted as it arrives; collecting a StateFlow never completes.
     */
    override suspend fun collect(collector: FlowCollector<List<ItemOperation>>) {
        upstream.collect(MapItemsCollector(collector))
    }

    class MapItemsCollector(private val downstream: FlowCollector<List<ItemOperation>>) : FlowCollector<List<Item<*>>> {

        override suspend fun emit(value: List<Item<*>>) {
            // Updates come first, then removals. Example: items with id a and types a and b give
            // Update(a), Remove(b); an empty list removes every type.
            downstream.emit(value.map(ItemOperation::Update)
                    + CustomerItem.CustomerType.values().filterNot { value.map(Item<*>::id).contains(it.id) }.map { ItemOperation.Remove(it.id) })
        }
    }

}
