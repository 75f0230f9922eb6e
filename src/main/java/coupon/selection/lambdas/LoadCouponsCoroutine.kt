/*
 * Loads the coupons for the current offer and logs a warning on failure. It stores the result,
 * success or error, in the view model before rebuilding the screen.
 */
package coupon.selection.lambdas

import app.coupon.flow.getCouponsForOffer
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel
import app.coupon.flow.getCouponsForOffer
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import logging.Logger

internal class LoadCouponsCoroutine(
  private val viewModel: CouponSelectionViewModel,
) {
  suspend fun load() {
    val result = viewModel.getCouponsForOffer.getCouponsForOffer()
    when (result) {
      is GetCouponsForOfferResult.Success -> Unit
      is GetCouponsForOfferResult.Error -> Logger.warn("Failed to get coupons for offer")
    }
    // Stored in either case, replacing any earlier result.
    viewModel.offerResult = result
    viewModel.rebuildState()
  }
}
