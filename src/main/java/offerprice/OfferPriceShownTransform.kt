package offerprice

import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Whether the price reductions show the offer price: only while the booking request holds at most
 * one offer; with several offers each offer item shows its own price.
 */
class OfferPriceShownTransform(private val requestTripInfo: Flow<RequestTripInfo?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        requestTripInfo.map { (it?.offers?.size ?: 0) <= 1 }.distinctUntilChanged().collect(collector)
}
