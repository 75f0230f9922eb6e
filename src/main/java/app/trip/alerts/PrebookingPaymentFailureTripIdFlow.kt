/*
 * A flow of payment-failure trip-id lists. Each collect subscribes to the given state flow and
 * sends every value through a new PrebookingPaymentFailureTripIdCollector into the caller's
 * collector.
 */
package app.trip.alerts

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class PrebookingPaymentFailureTripIdFlow(upstream: StateFlow<PrebookingInfo?>,
                                    val mapper: PrebookingAnnounceSource
) : Flow<List<String>> {
    val upstream: Flow<PrebookingInfo?> = upstream

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(PrebookingPaymentFailureTripIdCollector(collector, mapper))
    }
}
