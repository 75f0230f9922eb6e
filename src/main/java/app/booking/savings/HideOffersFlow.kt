/*
 * Maps each trip info value from a StateFlow to a nullable Boolean by wrapping the downstream
 * collector. Nothing is read until collect is called, and each upstream value gives exactly one
 * emission.
 */
package app.booking.savings

import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class HideOffersFlow(private val source: StateFlow<RequestTripInfo?>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect(
            HideOffersCollector(
                collector
            )
        )
    }

    private class HideOffersCollector(private val collector: FlowCollector<Boolean?>) :
        FlowCollector<RequestTripInfo?> {
        /**
         * Ad-hoc trips invert hideOffers, so hideOffers=true emits false. Prebooked trips always
         * emit true, and a null trip info emits null.
         */
        suspend override fun emit(value: RequestTripInfo?) {
            collector.emit(
                when (value) {
                    is RequestTripInfo.AdHoc -> !value.displayInfo.hideOffers
                    is RequestTripInfo.Prebooked -> true
                    null -> null
                }
            )
        }
    }
}
