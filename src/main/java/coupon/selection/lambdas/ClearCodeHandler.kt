/*
 * Clears the coupon code input when invoked, delegating to the view model's code input support.
 */
package coupon.selection.lambdas

import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel

internal class ClearCodeHandler(
  private val model: CouponSelectionViewModel,
) : () -> Unit {

  override fun invoke() {
    model.assignCouponSupport.clearCode()
  }
}
