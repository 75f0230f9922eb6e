package app.config

import uj0.f_2
import uj0.g_2
import uj0.v_2

/**
 * Passes on only the `true` values of its source.
 */
class TrueOnlyFlow(source: v_2<Boolean>) : f_2<Boolean> {
    /**
     * Each value passes through TrueFilterCollector, so false values never reach the collector.
     */
    private val source: f_2<Boolean> = source

    override suspend fun b(collector: g_2<Boolean>) =
        source.b(TrueFilterCollector(collector))
}
