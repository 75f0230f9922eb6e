/*
 * Builds the price reductions view state from an offer result. Invoke runs inside the view model's
 * scope. It returns Visible only when the screen mode is known, the offer succeeded and the offer
 * has at least one discount part; in every other case it returns Gone.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions

import app.pricing.viewdata.PricePartViewData
import io.jallalio.neptune.shared.trippricereduction.client.trippricereduction.model.OfferReduction
import pricing.reduction.PricePart

internal class TripPriceReductionsMergeFunction(
    private val viewModel: TripPriceReductionsViewModel
) {

    suspend operator fun invoke(
        isFullScreenTripview: Boolean?,
        offerState: OfferReduction,
        isCouponOfferable: Boolean
    ): TripPriceReductionsViewModel.ViewState =
        with(viewModel) {
            if (isFullScreenTripview != null && offerState is OfferReduction.Success) {
                // Only discount parts are kept, so a successful offer whose parts hold no discount
                // falls through to Gone.
                val reductions = offerState.veldeVia.filter(PricePart::isDiscount)
                if (reductions.isNotEmpty()) {
                    val isOfferPriceVisible = !isFullScreenTripview
                    // Each kept part is wrapped with a style: generic parts get Generic, and
                    // coupon parts get Coupon.Active when isCouponOfferable is true and
                    // Coupon.Inactive otherwise.
                    val styledReductions = reductions.map { reduction ->
                        PricePartViewData(
                            reduction,
                            when (reduction.type) {
                                is PricePart.Type.GenericType -> PricePartViewData.ReductionStyle.Generic
                                is PricePart.Type.CouponType -> if (isCouponOfferable) {
                                    PricePartViewData.ReductionStyle.Coupon.Active
                                } else {
                                    PricePartViewData.ReductionStyle.Coupon.Inactive
                                }
                            }
                        )
                    }
                    return@with TripPriceReductionsViewModel.ViewState.Visible(
                        offerState.offerPrice,
                        isOfferPriceVisible,
                        styledReductions
                    )
                }
            }
            // Reached for a null screen mode, a non-Success offer, or an offer with no discounts.
            TripPriceReductionsViewModel.ViewState.Gone
        }
}
