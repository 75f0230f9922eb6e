/*
 * Maps each TripDisplayState from the source flow to a Boolean that is true exactly when the state
 * is Hidden, one output per source value, in order.
 */
package app.tripmap

import app.trip.waypoints.TripDisplayState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoardingStateFlow(
    private val sourceFlow: Flow<TripDisplayState>,
) : Flow<Boolean> {

    override suspend fun collect(flow2Collector: FlowCollector<Boolean>) {
        sourceFlow.collect(
            object : FlowCollector<TripDisplayState> {
                override suspend fun emit(value: TripDisplayState) {
                    flow2Collector.emit(value is TripDisplayState.Hidden)
                }
            }
        )
    }
}
