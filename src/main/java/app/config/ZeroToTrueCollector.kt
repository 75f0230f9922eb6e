package app.config

import uj0.g_2

class ZeroToTrueCollector(private val collector: g_2<Boolean>) : g_2<Int> {
    /**
     * Only exactly zero maps to true; negatives and all other values map to false.
     */
    override suspend fun a(value: Int) = collector.a(value == 0)
}
