/*
 * Fetches the applied coupon id on the dependencies' default dispatcher, then sets the view
 * model's title and selected coupon and has it rebuild its state.
 */
package io.jallalio.neptune.feature.couponselection.scene.couponselection

import io.jallalio.neptune.R
import app.coupon.flow.collectCoupons
import kotlinx.coroutines.withContext
import logging.Logger

internal class AppliedCouponLoader(private val viewModel: CouponSelectionViewModel) {

    suspend fun load() {
        val couponDependencies = viewModel.getAppliedCouponId
        // The applied coupon is read on the dispatcher owned by the dependencies
        val appliedCouponId: String? = withContext(couponDependencies.defaultDispatcher) {
            couponDependencies.collectCoupons()
        }
        Logger.i("Got appliedCouponId = $appliedCouponId")
        // A null id means nothing is applied, so the add-coupon title and None are used; any id
        // gets the select-coupon title and is wrapped in Some.
        if (appliedCouponId == null) {
            viewModel.titleResId = R.string.couponSelection_title_addCoupon
            viewModel.selectedCoupon = CouponSelectionViewModel.SelectedCoupon.None
            // Rebuild runs after both fields are set, so it sees the new title and selection.
            viewModel.rebuildState()
        } else {
            viewModel.titleResId = R.string.couponSelection_title_selectCoupon
            viewModel.selectedCoupon = CouponSelectionViewModel.SelectedCoupon.Some(appliedCouponId)
            viewModel.rebuildState()
        }
    }

}
