package coupon.selection.lambdas

import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import logging.Logger

class LoadCouponsCoroutine(
  private val viewModel: CouponSelectionViewModel,
) {
  suspend fun load() {
    val result = viewModel.getCouponsForOffer.execute()
    // Both outcomes are stored and rendered; an error is only logged here, not retried.
    when (result) {
      is GetCouponsForOfferResult.Success -> Unit
      is GetCouponsForOfferResult.Error -> Logger.warn("Failed to get coupons for offer")
    }
    viewModel.couponsResult = result
    viewModel.updateViewState()
  }
}
