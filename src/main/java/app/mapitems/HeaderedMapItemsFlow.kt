package app.mapitems

import app.map.items.HeaderedItem
import app.map.items.Identifiable
import uj0.Flow
import uj0.FlowCollector
import uj0.l1_2

class HeaderedMapItemsFlow(
    private val upstream: l1_2<List<Identifiable>>,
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
