package app.mapitems

import app.map.items.HeaderedItem
import app.map.items.Identifiable
import kotlinx.coroutines.flow.FlowCollector

class HeaderedMapItemsCollector(
    private val collector: FlowCollector<List<HeaderedItem<Identifiable>>>,
    private val store: MapItemStore<Identifiable>
) : FlowCollector<List<Identifiable>> {

    /**
     * An empty upstream list still yields a one-entry list holding only the header; three upstream
     * items yield four entries.
     */
    override suspend fun emit(value: List<Identifiable>) {
        // A single header entry comes first, followed by every upstream item wrapped as an entry.
        val items = listOf<HeaderedItem<Identifiable>>(HeaderedItem.Header<Identifiable>()) +
            value.map { HeaderedItem.Item(it) }

        collector.emit(items)
    }
}
