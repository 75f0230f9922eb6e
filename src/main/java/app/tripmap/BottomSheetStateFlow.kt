/*
 * Wraps a sheet-state StateFlow so that collectors see only its half-expanded and collapsed
 * values. Each upstream emission passes through the private filter collector, which drops every
 * other state.
 */
package app.tripmap

import kotlinx.coroutines.flow.StateFlow
import io.jallalio.neptune.shared.trip.flow.core.model.BottomSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BottomSheetStateFlow(private val upstream: StateFlow<BottomSheetState>) : Flow<BottomSheetState> {

    override suspend fun collect(collector: FlowCollector<BottomSheetState>) {
        upstream.collect(UnsettledStateFilter(collector)) // passes only half-expanded or collapsed states
    }

    private class UnsettledStateFilter(private val collector: FlowCollector<BottomSheetState>) :
        FlowCollector<BottomSheetState> {
        /**
         * Runs once per upstream value. Because the upstream is a StateFlow, repeated equal states
         * never arrive here, so no deduplication is needed.
         */
        override suspend fun emit(value: BottomSheetState) {
            if (value is BottomSheetState.Settled.HalfExpanded ||
                value is BottomSheetState.Settled.Collapsed
            ) {
                collector.emit(value)
            }
        }
    }

}
