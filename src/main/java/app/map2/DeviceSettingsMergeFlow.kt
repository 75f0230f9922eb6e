/*
 * Maps each item list from a StateFlow to one operations list: an Update per item, then a Remove
 * for each StopType id that no item carries.
 */
package app.map2

import app.map.items.Item
import app.map.items.ItemOperation
import app.map.items.StopItem.StopType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class DeviceSettingsMergeFlow(private val source: StateFlow<List<Item<*>>>) : Flow<List<ItemOperation>> {
    override suspend fun collect(collector: FlowCollector<List<ItemOperation>>) {
        // Each collect builds a fresh collector, and it suspends until cancelled because StateFlow
        // never completes.
        source.collect(DeviceSettingsMergeCollector(collector))
    }

    class DeviceSettingsMergeCollector(private val downstream: FlowCollector<List<ItemOperation>>) : FlowCollector<List<Item<*>>> {
        override suspend fun emit(value: List<Item<*>>) {
            val presentItems = value.map { ItemOperation.Update(it) }
            // Every type without a matching item gets a placeholder entry.
            val missingItems = StopType.values()
                .filterNot { item -> value.map { it.id }.contains(item.id) }
                .map { ItemOperation.Remove(it.id) }

            // An empty input list yields no Updates and a Remove for every StopType id.
            downstream.emit(presentItems + missingItems)
        }
    }
}
