package io.jallalio.neptune.feature.couponselection.scene.couponselection

import io.jallalio.neptune.R
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Sets the view model's title and coupon choice from the stored applied coupon id.
 */
class AppliedCouponLoader(private val viewModel: CouponSelectionViewModel) {

    suspend fun load() {
        val couponDependencies = viewModel.selectedOfferDependencies
        // The applied coupon is read on the dispatcher owned by the dependencies
        val appliedCouponId: String? = withContext(couponDependencies.dispatcher) {
            couponDependencies.readAppliedCouponId()
        }
        Logger.i("Got appliedCouponId = $appliedCouponId")
        // A null id means no coupon is applied, so the title asks to add one. Otherwise that id
        // becomes the selected choice.
        if (appliedCouponId == null) {
            viewModel.titleRes = R.string.couponSelection_title_addCoupon
            viewModel.couponChoice = CouponSelectionViewModel.CouponChoice.CouponChoiceNone
            viewModel.refresh()
        } else {
            viewModel.titleRes = R.string.couponSelection_title_selectCoupon
            viewModel.couponChoice = CouponSelectionViewModel.CouponChoice.CouponChoiceSome(appliedCouponId)
            viewModel.refresh()
        }
    }

}
