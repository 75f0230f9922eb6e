package app.mapitems

import app.map.items.Identifiable
import app.map.items.ItemOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class HeaderedMapItemsFlow(
    private val upstream: StateFlow<List<Identifiable>>,
    private val store: MapItemStore<out Identifiable>
) : Flow<List<ItemOperation>> {

    /**
     * Every collect subscribes to upstream afresh and re-emits each of its lists after a leading
     * remove-all.
     */
    override suspend fun collect(collector: FlowCollector<List<ItemOperation>>) {
        upstream.collect(HeaderedMapItemsCollector(collector, store))
    }
}
