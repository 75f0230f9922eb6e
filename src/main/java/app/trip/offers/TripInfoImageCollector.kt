/*
 * Wraps a trip info flow so that collecting it yields ImprobableState values. Each trip info is
 * passed through a TripInfoCollector built on the caller's collector.
 */
package app.trip.offers

import app.booking.state.ImprobableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo

class TripInfoImageCollector(
    private val flow: Flow<RequestTripInfo>,
    private val dependencies: OfferImageDependencies
) {

    suspend fun collect(collector: FlowCollector<ImprobableState?>) {
        flow.collect(TripInfoCollector(collector, dependencies))
    }

}
