package app.map2

import app.map.items.IdentifiableType
import app.map.items.Item
import app.map.items.ItemOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Emits an update for every item plus a removal for every one of [types] missing from the list,
 * like [MapItemsFlow] and [MapFeaturesFlow] do for the customer and minimised items.
 */
class ItemOperationsFlow(
    private val upstream: StateFlow<List<Item<*>>>,
    private val types: Array<out IdentifiableType>,
) : Flow<List<ItemOperation>> {

    override suspend fun collect(collector: FlowCollector<List<ItemOperation>>) {
        upstream.collect { value ->
            collector.emit(value.map(ItemOperation::Update)
                    + types.filterNot { value.map(Item<*>::id).contains(it.id) }.map { ItemOperation.Remove(it.id) })
        }
    }
}
