package app.mapitems

import app.map.items.HeaderedItem
import app.map.items.Identifiable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class HeaderedMapItemsFlow(
    private val upstream: StateFlow<List<Identifiable>>,
    private val store: MapItemStore<Identifiable>
) : Flow<List<HeaderedItem<Identifiable>>> {

    /**
     * Every collect subscribes to upstream afresh and re-emits each of its lists with a leading
     * header.
     */
    override suspend fun collect(collector: FlowCollector<List<HeaderedItem<Identifiable>>>) {
        upstream.collect(HeaderedMapItemsCollector(collector, store))
    }
}
