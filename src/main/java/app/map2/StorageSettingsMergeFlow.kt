package app.map2

import app.map.items.Item
import app.map.items.MapItem
import app.map.items.WalkingRoutePolylineItem.WalkingRoutePolylineType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Adapts the source so each list emitted downstream names every walking route polyline type,
 * either as an item or as a placeholder.
 */
class StorageSettingsMergeFlow(private val source: StateFlow<List<Item>>) : Flow<List<MapItem>> {
    override suspend fun collect(collector: FlowCollector<List<MapItem>>) {
        source.collect(StorageSettingsMergeCollector(collector))
    }

    class StorageSettingsMergeCollector(private val downstream: FlowCollector<List<MapItem>>) : FlowCollector<List<Item>> {
        override suspend fun emit(value: List<Item>) {
            val presentItems = value.map { MapItem.Present(it) }
            // Every type without a matching item gets a placeholder entry.
            val missingItems = WalkingRoutePolylineType.values()
                .filterNot { item -> value.map { it.itemId }.contains(item.id) }
                .map { MapItem.Missing(it.id) }

            // Present items come first, then placeholders in declaration order, so an empty input
            // list yields placeholders only.
            downstream.emit(presentItems + missingItems)
        }
    }
}
