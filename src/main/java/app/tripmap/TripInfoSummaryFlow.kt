/*
 * Reduces each trip info from a StateFlow to a summary of origin, seat info, pickup stop, trip id
 * and service area uuid. A null trip info, or one without a pickup stop, is emitted as null, so
 * downstream sees null until a pickup stop exists. Because upstream is a StateFlow, collection
 * never ends on its own.
 */
package app.tripmap

import app.tripmap.TripSummaryModels.TripInfoSummary
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Flow transform that maps trip information to [TripInfoSummary].
 *
 */
internal class TripInfoSummaryFlow(
    private val upstream: StateFlow<TripInfo?>,
) : Flow<TripInfoSummary?> {
    override suspend fun collect(collector: FlowCollector<TripInfoSummary?>) {
        upstream.collect(
            TripInfoSummaryCollector(
                downstream = collector,
            ),
        )
    }

    private class TripInfoSummaryCollector(
        private val downstream: FlowCollector<TripInfoSummary?>,
    ) : FlowCollector<TripInfo?> {
        override suspend fun emit(
            value: TripInfo?,
        ) {
            // Inside let, the receiver is the non-null pickup stop, and the safe call also
            // guarantees that value is non-null there.
            downstream.emit(
                value
                    ?.pickupStop
                    ?.let {
                        // The arguments are positional, and the inline markers only label them, so
                        // any reordering of TripInfoSummary's parameters must be repeated here.
                        TripInfoSummary(
                            /* origin = */
                            value.origin,
                            /* seatInfo = */
                            value.seatInfo,
                            /* pickupStop = */
                            it,
                            /* tripId = */
                            value.tripId,
                            /* serviceAreaUuid = */
                            value.serviceAreaUuid,
                        )
                    },
            )
        }
    }
}
