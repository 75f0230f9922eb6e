/*
 * Maps an offer reduction and the bottom-sheet flag to an add-coupon view state, used as the
 * combine transform in AddCouponViewModel.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon

import app.booking.savings.ReductionStateUseCase

class MergeDataFunction(
    private val viewModel: AddCouponViewModel,
) : suspend (ReductionStateUseCase.ReductionState, Boolean) -> AddCouponViewModel.ViewState {

    override suspend fun invoke(
        reduction: ReductionStateUseCase.ReductionState,
        offerAlternative: Boolean,
    ): AddCouponViewModel.ViewState {

        // ReductionApplied with the flag true gives OfferCoupon(false), with the flag false gives
        // OfferCoupon(true), and any other state gives NoCouponOffer.
        return if (reduction is ReductionStateUseCase.ReductionState.ReductionApplied) {
            AddCouponViewModel.ViewState.OfferCoupon(
                isAddCouponButtonEnabled = !offerAlternative,
            )
        } else {
            AddCouponViewModel.ViewState.NoCouponOffer
        }
    }
}
