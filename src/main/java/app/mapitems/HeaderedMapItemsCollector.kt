package app.mapitems

import app.map.items.Identifiable
import app.map.items.ItemOperation
import kotlinx.coroutines.flow.FlowCollector

class HeaderedMapItemsCollector(
    private val collector: FlowCollector<List<ItemOperation>>,
    private val store: MapItemStore<out Identifiable>
) : FlowCollector<List<Identifiable>> {

    /**
     * An empty upstream list still yields a one-entry list holding only the remove-all; three upstream
     * items yield four entries.
     */
    override suspend fun emit(value: List<Identifiable>) {
        // A remove-all comes first, followed by an update for every upstream item.
        val items = listOf<ItemOperation>(ItemOperation.RemoveAll) +
            value.map { ItemOperation.Update(it) }

        collector.emit(items)
    }
}
