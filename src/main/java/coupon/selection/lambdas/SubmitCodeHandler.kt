/*
 * Tracks the assign analytics event, then submits the entered code through the view model's code
 * input support.
 */
package coupon.selection.lambdas

import app.action2.Action2
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel

internal class SubmitCodeHandler(
  private val model: CouponSelectionViewModel,
) : () -> Unit {

  override fun invoke() {
    model.analyticsHelper.trackEvent(Action2.CouponsAssign)
    model.assignCouponSupport.submit()
  }
}
