package app.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Passes on only the `true` values of its source.
 */
class TrueOnlyFlow(source: SharedFlow<Boolean>) : Flow<Boolean> {
    /**
     * Each value passes through TrueFilterCollector, so false values never reach the collector.
     */
    private val source: Flow<Boolean> = source

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(TrueFilterCollector(collector))
}
