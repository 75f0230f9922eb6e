/*
 * Stores a coupon card's expanded flag keyed by coupon id and rebuilds the screen. Only expanding
 * is tracked for analytics; collapsing is not.
 */
package coupon.selection.lambdas

import app.action2.Action2
import app.coupon.ui2.CouponViewData
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel

internal class CouponExpandHandler(
  private val model: CouponSelectionViewModel,
) : (CouponViewData, Boolean) -> Unit {

  override fun invoke(viewData: CouponViewData, expand: Boolean) {
    if (expand) {
      model.analyticsHelper.trackEvent(Action2.ActionCouponsExpandCouponCard)
    }
    model.expandedStates[viewData.coupon.id] = expand
    model.rebuildState()
  }
}
