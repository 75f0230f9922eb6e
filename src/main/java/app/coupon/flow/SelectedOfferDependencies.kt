package app.coupon.flow

import javax.inject.Inject
import rj0.DefaultDispatcher
import pricing.reduction.GetSelectedOfferReduction

/**
 * Public holder for the selected-offer reduction that collectCoupons reads.
 */
class SelectedOfferDependencies @Inject constructor(
    val getSelectedOfferReduction: GetSelectedOfferReduction,
    val defaultDispatcher: DefaultDispatcher,
)
