/*
 * Block that emits exactly one Unit into the given collector per call.
 */
package app.tripmap

import kotlinx.coroutines.flow.FlowCollector

class UnitEmitter : suspend (FlowCollector<Unit>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Unit>) = collector.emit(Unit)
}
