/*
 * Maps each upstream OfferState to the coupon id of its first coupon price part, or to null.
 */
package app.coupon.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pricing.reduction.OfferState

internal class OfferIdFlow(private val upstream: Flow<OfferState>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) =
        upstream.collect(SelectedOfferIdCollector(collector))
}
