/*
 * Maps each item list from a StateFlow to one operations list: an Update per item, then a Remove
 * for each StopAreaType id that no item carries.
 */
package app.map2

import app.map.items.Item
import app.map.items.ItemOperation
import app.map.items.StopAreaItem.StopAreaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ChatSettingsMergeFlow(private val source: StateFlow<List<Item<*>>>) : Flow<List<ItemOperation>> {
    override suspend fun collect(collector: FlowCollector<List<ItemOperation>>) {
        // StateFlow never completes, so this suspends until the caller is cancelled.
        source.collect(ChatSettingsMergeCollector(collector))
    }

    class ChatSettingsMergeCollector(private val downstream: FlowCollector<List<ItemOperation>>) : FlowCollector<List<Item<*>>> {
        override suspend fun emit(value: List<Item<*>>) {
            val presentItems = value.map { ItemOperation.Update(it) }
            // Every type without a matching item gets a placeholder entry.
            val missingItems = StopAreaType.values()
                .filterNot { item -> value.map { it.id }.contains(item.id) }
                .map { ItemOperation.Remove(it.id) }

            // With types A and B and only A's item present, this emits [Update(item),
            // Remove(B.id)].
            downstream.emit(presentItems + missingItems)
        }
    }
}
