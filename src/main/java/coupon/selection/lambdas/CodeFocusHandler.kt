/*
 * Enables the code input only while it has focus and republishes its state; on losing focus it
 * also cancels focus through the fragment's soft input helper.
 */
package coupon.selection.lambdas

import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionFragment

internal class CodeFocusHandler(
  private val fragment: CouponSelectionFragment,
) : (Boolean) -> Unit {

  override fun invoke(isFocused: Boolean) {
    fragment.viewModel.assignCouponSupport.run {
      isInputEnabled = isFocused
      stateFlow.value = buildState()
    }

    if (!isFocused) {
      fragment.softInputUtil.cancelFocus()
    }
  }
}
