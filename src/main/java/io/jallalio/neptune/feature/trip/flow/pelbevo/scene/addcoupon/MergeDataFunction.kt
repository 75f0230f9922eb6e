package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon

import io.jallalio.neptune.feature.trip.flow.pelbevo.usecase.ShouldOfferAddCouponUseCase

class MergeDataFunction(
    private val viewModel: AddCouponViewModel,
) : suspend (ShouldOfferAddCouponUseCase.Result, Boolean) -> AddCouponViewModel.ViewState {

    override suspend fun invoke(
        reduction: ShouldOfferAddCouponUseCase.Result,
        offerAlternative: Boolean,
    ): AddCouponViewModel.ViewState {

        // Any other result hides the offer. While an alternative is offered, the coupon button
        // shows but stays disabled.
        return if (reduction is ShouldOfferAddCouponUseCase.Result.ReductionApplied) {
            AddCouponViewModel.ViewState.OfferCoupon(
                isAddCouponButtonEnabled = !offerAlternative,
            )
        } else {
            AddCouponViewModel.ViewState.NoCouponOffer
        }
    }
}
