/*
 * Adapts a state flow of item lists into a flow of operation batches by wrapping each downstream
 * collector in one that rewrites every list before passing it on. Each collect call subscribes to
 * the upstream anew, and because that upstream is a StateFlow, collection never ends by itself.
 */
package app.map2

import app.map.items.Item
import app.map.items.ItemOperation
import app.map.items.MinimisedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Emits an update for every item plus a removal for every minimised type missing from the list. */
class MapFeaturesFlow(private val upstream: StateFlow<List<Item<*>>>) : Flow<List<ItemOperation>> {

    override suspend fun collect(collector: FlowCollector<List<ItemOperation>>) {
        upstream.collect(MapFeaturesCollector(collector))
    }

    class MapFeaturesCollector(private val downstream: FlowCollector<List<ItemOperation>>) : FlowCollector<List<Item<*>>> {

        override suspend fun emit(value: List<Item<*>>) {
            // Each type's id is checked against the ids of the incoming items, so a list holding
            // one type's item yields one Update plus a Remove for every other type.
            downstream.emit(value.map(ItemOperation::Update)
                    + MinimisedItem.MinimisedType.values().filterNot { value.map(Item<*>::id).contains(it.id) }.map { ItemOperation.Remove(it.id) })
        }
    }

}
