/*
 * Produces canned reduction results without any network call. It still goes through the debug
 * helper, so the delay and simulated error settings apply. Each requested offer becomes a success
 * state that keeps its own price, allows coupons and carries a fixed signed price string.
 */
package app.tripprice

import pricing.reduction.CalculateReduction
import pricing.reduction.OfferState
import pricing.reduction.ReductionResult

class DebugPelbeVoRepository(
    private val debugHelper: DebugHelper
) : PelbeVoSource {

    override suspend fun fetchReduction(request: CalculateReduction): ReductionResult {
        return debugHelper.runDebug {
            ReductionResult.Success(
                request.offers.map {
                    OfferState.Success(
                        offerId = it.id,
                        serviceAreaUuid = request.serviceAreaUuid,
                        offerPrice = it.price,
                        veldeVia = emptyList(),
                        packagePromo = null,
                        isCouponOfferable = true,
                        totalDiscount = it.price.copy(amount = "0.00"),
                        effectivePrice = it.price,
                        signedPriceData = "some-signed-price-data"
                    )
                }
            )
        }
    }
}
