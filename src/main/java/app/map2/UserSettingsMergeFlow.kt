/*
 * Maps each item list from a StateFlow to one operations list: an Update per item, then a Remove
 * for each StopAreaLabelType id that no item carries.
 */
package app.map2

import app.map.items.Item
import app.map.items.ItemOperation
import app.map.items.StopAreaLabelItem.StopAreaLabelType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class UserSettingsMergeFlow(private val source: StateFlow<List<Item<*>>>) : Flow<List<ItemOperation>> {
    override suspend fun collect(collector: FlowCollector<List<ItemOperation>>) {
        // StateFlow never completes, so this suspends until the caller is cancelled.
        source.collect(MergeCollector(collector))
    }

    class MergeCollector(private val downstream: FlowCollector<List<ItemOperation>>) : FlowCollector<List<Item<*>>> {
        override suspend fun emit(value: List<Item<*>>) {
            val presentItems = value.map { ItemOperation.Update(it) }
            // Every type without a matching item gets a placeholder entry.
            val missingItems = StopAreaLabelType.values()
                .filterNot { item -> value.map { it.id }.contains(item.id) }
                .map { ItemOperation.Remove(it.id) }

            // Items whose id matches no type still get an Update, so the list can exceed the type
            // count.
            downstream.emit(presentItems + missingItems)
        }
    }
}
