/*
 * Describes a change to map items: remove one item by string tag, remove every item of one class,
 * or update a tagged item with new data.
 */
package app.map.items

import io.jallalio.neptune.shared.map.view.item.MapItem
import kotlin.reflect.KClass

sealed class MapItemUpdate<D: MapItem.ItemData> {
    data class Remove<D: MapItem.ItemData>(
        val mapTag: String,
        override val isFrequent: Boolean = false,
    ) : MapItemUpdate<D>()

    data class RemoveAll<D: MapItem.ItemData>(
        val itemClass: KClass<out MapItem<D>>,
    ) : MapItemUpdate<D>() {
        /**
         * Removing all items of a class is never flagged as frequent.
         */
        override val isFrequent: Boolean = false
    }

    data class Update<D: MapItem.ItemData>(
        val mapTag: String,
        val itemClass: KClass<out MapItem<D>>,
        val data: D,
        override val isFrequent: Boolean,
    ) : MapItemUpdate<D>()

    abstract val isFrequent: Boolean
}
