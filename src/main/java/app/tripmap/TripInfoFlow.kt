/*
 * Adapts a StateFlow of nullable trip info into a flow of TripBoundsCalculator requests built from
 * the trip id, endpoints, stops and stop areas.
 */
package app.tripmap

import app.tripmap.TripBoundsCalculator.Request as TripRequestData
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Maps each trip info of the upstream to its [TripRequestData]; a missing trip info stays `null`.
 */
internal class TripInfoFlow(
    private val upstream: StateFlow<TripInfo?>,
    private val tripInfoMapper: TripZoomDependencies,
) : Flow<TripRequestData?> {
    /**
     * Each upstream value gives exactly one downstream emission, with null passing through as
     * null. Because the upstream is a StateFlow, this collection does not complete on its own.
     */
    override suspend fun collect(collector: FlowCollector<TripRequestData?>) {
        upstream.collect {
            collector.emit(
                it?.let { tripInfo ->
                    TripRequestData(
                        tripInfo.tripId,
                        tripInfo.origin,
                        tripInfo.destination,
                        tripInfo.pickupStop,
                        tripInfo.deliveryStop,
                        tripInfo.pickupStopArea,
                        tripInfo.deliveryStopArea,
                    )
                },
            )
        }
    }
}
