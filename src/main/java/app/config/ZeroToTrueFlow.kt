package app.config

import uj0.f_2
import uj0.g_2
import uj0.l1_2

/**
 * Emits, for each value of its source, whether that value is zero.
 */
class ZeroToTrueFlow(source: l1_2<Int>) : f_2<Boolean> {
    private val source: f_2<Int> = source

    /**
     * Emits one Boolean for every source Int, with no filtering applied.
     */
    override suspend fun b(collector: g_2<Boolean>) =
        source.b(ZeroToTrueCollector(collector))
}
