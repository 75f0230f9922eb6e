/*
 * Turns every half-expanded or collapsed sheet state into a Unit signal, one per upstream value,
 * and discards which state it was.
 */
package app.tripmap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitEmittingFlow(private val upstream: BottomSheetStateFlow) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(UnitCollector(collector))
    }

    private class UnitCollector<T>(private val collector: FlowCollector<Unit>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit(Unit)
        }
    }
}
