/*
 * Converts each request trip info from a StateFlow into the bounds calculator's request data, the
 * input type TripInfoLookupFlow maps to bounds. Trip id, origin and destination come from the trip
 * request. Pickup and delivery stops and areas come from the selected offer and are each null when
 * no offer is selected. Null upstream values become null downstream.
 */
package app.tripmap

import app.tripmap.TripBoundsCalculator.Request as TripRequestData
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Flow transform that maps trip information to [TripRequestData].
 *
 */
internal class TripRequestFlow(
    private val upstream: StateFlow<RequestTripInfo?>,
    private val tripRequestMapper: TripMapUseCases,
) : Flow<TripRequestData?> {

    override suspend fun collect(collector: FlowCollector<TripRequestData?>) {
        upstream.collect(
            TripRequestCollector(
                downstream = collector,
                tripRequestMapper = tripRequestMapper,
            ),
        )
    }

    private class TripRequestCollector(
        private val downstream: FlowCollector<TripRequestData?>,
        private val tripRequestMapper: TripMapUseCases,
    ) : FlowCollector<RequestTripInfo?> {

        override suspend fun emit(value: RequestTripInfo?) {
            val currentTripRequestInfo: RequestTripInfo? = value

            // Example: an info with a trip request but no selected offer yields data with id,
            // origin and destination set and the last four fields null.
            val requestData = if (currentTripRequestInfo == null) null else TripRequestData(
                currentTripRequestInfo.tripRequest.tripId,
                currentTripRequestInfo.tripRequest.origin,
                currentTripRequestInfo.tripRequest.destination,
                currentTripRequestInfo.selectedOffer?.pickupStop,
                currentTripRequestInfo.selectedOffer?.deliveryStop,
                currentTripRequestInfo.selectedOffer?.pickupArea,
                currentTripRequestInfo.selectedOffer?.deliveryArea,
            )

            // Null is emitted rather than skipped, so a downstream TripInfoLookupFlow also emits
            // null.
            downstream.emit(requestData)
        }
    }
}
