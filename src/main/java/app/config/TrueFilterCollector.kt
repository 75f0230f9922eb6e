/*
 * Passes on only the true values to the wrapped collector and drops every false one; TrueOnlyFlow
 * collects its source through it.
 */
package app.config

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
