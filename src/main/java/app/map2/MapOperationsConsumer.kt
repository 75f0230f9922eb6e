/*
 * Bridges operation batches to a map fragment. Each operation becomes a map update bound to the
 * single item class given here. The update is appended to the delegate's pending queue, and then a
 * drain is launched on the delegate's scope.
 */
package app.map2

import app.map.items.ItemOperation
import app.map.items.MapItemUpdate
import io.jallalio.neptune.shared.map.scene.MapFragment
import io.jallalio.neptune.shared.map.view.item.MapItem
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import logging.Logger

/** Turns item operations into map updates and queues each one on the map's delegate. */
class MapOperationsConsumer<T : Any>(
    private val map: MapFragment,
    private val clazz: KClass<out MapItem<MapItem.ItemData>>,
    private val convert: (T) -> MapItem.ItemData,
    private val useCache: Boolean
) : (List<ItemOperation>) -> Unit {

    override fun invoke(operations: List<ItemOperation>) {
        for (operation in operations) {
            val mapDelegate = map.mapDelegate
            // The cast is unchecked, so callers must send only Update operations whose item really
            // is a T.
            @Suppress("UNCHECKED_CAST")
            val update: MapItemUpdate<MapItem.ItemData> = when (operation) {
                is ItemOperation.Update -> MapItemUpdate.Update(
                    mapTag = operation.mapTag,
                    itemClass = clazz,
                    data = convert(operation.item as T),
                    isFrequent = useCache
                )
                is ItemOperation.Remove -> MapItemUpdate.Remove(mapTag = operation.mapTag)
                is ItemOperation.RemoveAll -> MapItemUpdate.RemoveAll(itemClass = clazz)
            }
            // Updates built with useCache true are marked frequent and skip this log line.
            if (!update.isFrequent) {
                Logger.log("postMapOperation $update")
            }
            mapDelegate.pendingUpdates.add(update)
            // Queuing happens before the launch so the drain started here can find the update; a
            // batch of n operations launches n drains.
            mapDelegate.scope.launch { mapDelegate.drainOperations() }
        }
    }
}
