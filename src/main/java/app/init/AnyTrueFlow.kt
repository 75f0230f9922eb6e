/*
 * Combines several provider state flows into one Boolean flow that is true while any provider
 * reports isActive.
 */
package app.init

import app.provider.state.ProviderState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class AnyTrueFlow(private val flows: Array<Flow<ProviderState>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is emitted until every flow has emitted once; after that, an emission from any
        // flow recomputes the result.
        collector.emitAll(combine(*flows) { values -> values.any { it.isActive } })
    }
}
