/*
 * Sets or clears the selected coupon when a card's selection toggles, then rebuilds the screen.
 */
package coupon.selection.lambdas

import app.coupon.ui2.CouponViewData
import app.coupon.ui2.SelectState
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel
import logging.Logger

internal class CouponSelectedHandler(
  private val model: CouponSelectionViewModel,
) : (CouponViewData, Boolean) -> Unit {

  override fun invoke(viewData: CouponViewData, isSelected: Boolean) {
    Logger.debug("onCouponSelectedChanged: code = ${viewData.coupon.code}, newIsSelected = $isSelected")
    // Throws IllegalArgumentException for a card that isn't selectable.
    require(viewData.selectState is SelectState.Selectable)
    model.selectedCoupon = if (isSelected) {
      CouponSelectionViewModel.SelectedCoupon.Some(viewData.coupon.id)
    } else {
      // Deselecting clears any selection without checking that it held this card.
      CouponSelectionViewModel.SelectedCoupon.None
    }
    model.rebuildState()
  }
}
