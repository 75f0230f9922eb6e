package coupon.selection.lambdas

import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel

class CodeChangedHandler(
  private val model: CouponSelectionViewModel,
) : (String) -> Unit {

  /**
   * Forwards every text change to the code input controller unfiltered.
   */
  override fun invoke(code: String) {
    model.codeInput.onCodeChanged(code)
  }
}
