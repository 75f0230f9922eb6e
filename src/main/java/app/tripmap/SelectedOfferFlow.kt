package app.tripmap

import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Returns the selected offer from the booking state for a given ride request information.
 *
 * @param sourceFlow The flow providing the [RequestTripInfo] instance
 */
class SelectedOfferFlow(
    private val sourceFlow: StateFlow<RequestTripInfo?>
) : Flow<Offer?> {
    /**
     * Each collection starts a new collection of sourceFlow; nothing is shared or cached between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Offer?>) {
        sourceFlow.collect(
            SelectedOfferCollector(
                downstream = collector
            )
        )
    }

    /**
     * A custom [FlowCollector] implementation designed to collect [RequestTripInfo] values
     * from a flow and pass on their selected [Offer]. It acts as a bridge between an upstream flow and a
     * downstream collector.
     *
     * @property downstream the downstream [FlowCollector] that will collect processed [Offer] instances.
     */
    class SelectedOfferCollector(
        private val downstream: FlowCollector<Offer?>
    ) : FlowCollector<RequestTripInfo?> {
        override suspend fun emit(value: RequestTripInfo?) {
            // Null trip info, or info without a selected offer, is passed on as null rather than
            // skipped, so downstream sees the offer disappear.
            val offer = value?.selectedOffer
            downstream.emit(offer)
        }
    }
}
