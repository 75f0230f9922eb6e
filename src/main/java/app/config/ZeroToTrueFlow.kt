package app.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Emits, for each value of its source, whether that value is zero.
 */
class ZeroToTrueFlow(source: StateFlow<Int>) : Flow<Boolean> {
    private val source: Flow<Int> = source

    /**
     * Emits one Boolean for every source Int, with no filtering applied.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(ZeroToTrueCollector(collector))
}
