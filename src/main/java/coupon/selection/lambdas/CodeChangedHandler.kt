/*
 * Forwards each text change of the coupon code field to the view model's code input support.
 */
package coupon.selection.lambdas

import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel

internal class CodeChangedHandler(
  private val model: CouponSelectionViewModel,
) : (String) -> Unit {

  override fun invoke(code: String) {
    model.assignCouponSupport.onCodeChanged(code)
  }
}
