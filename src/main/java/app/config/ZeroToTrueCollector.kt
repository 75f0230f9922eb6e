/*
 * Emits true downstream for each received Int equal to zero, otherwise false.
 */
package app.config

import kotlinx.coroutines.flow.FlowCollector

class ZeroToTrueCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = collector.emit(value == 0)
}
