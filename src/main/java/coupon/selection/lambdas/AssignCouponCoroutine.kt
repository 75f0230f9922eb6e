package coupon.selection.lambdas

import app.action2.Action2
import app.util.event.Event
import codeinput.CodeInputController
import couponerror.AssignCouponErrorMapper
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponError
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.CouponRedeemability
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import logging.Logger
import pricing.reduction.CouponChoice

class AssignCouponCoroutine(
  private val viewModel: CouponSelectionViewModel,
  private val code: String,
) {
  suspend fun assign() {
    val result = viewModel.assignCouponWithOffer.execute(code)
    when (result) {
      is AssignCouponWithOfferResult.Success -> {
        viewModel.tracker.track(Action2.CouponsAssigned)
        val isRedeemable = result.coupon.redeemability is CouponRedeemability.Redeemable
        // True only if coupons loaded successfully and the list was empty; an unloaded or failed
        // list counts as not empty.
        val hadNoCoupons =
          (viewModel.couponsResult as? GetCouponsForOfferResult.Success)?.coupons?.isEmpty() == true
        // A redeemable coupon assigned while the loaded list was empty is chosen directly and the screen closes
        if (isRedeemable && hadNoCoupons) {
          CouponChoice.Some(result.coupon.coupon.id).also { couponChoice ->
            Logger.info("CouponSelection: auto-choose & auto-close with couponChoice = $couponChoice")
            viewModel.couponChoiceStore.update(couponChoice)
            viewModel.viewEffects.j(Event(CouponSelectionViewModel.ViewEffect.Dismiss))
          }
        } else {
          // Clear the code and return the field to idle after a successful assignment.
          viewModel.codeInput.run {
            updateCode("")
            submitState = CodeInputController.SubmitState.Idle
            stateFlow.value = buildState()
          }
          (viewModel.couponsResult as? GetCouponsForOfferResult.Success)?.let {
            viewModel.couponsResult = it.copy(coupons = it.coupons + result.coupon)
            viewModel.updateViewState()
          }

          // Redeemable coupons are selected and shown as a success; others are only scrolled to
          // with a warning.
          if (isRedeemable) {
            viewModel.selection = CouponSelectionViewModel.Selection.Selected(result.coupon.coupon.id)
            viewModel.updateViewState()
            viewModel.viewEffects.j(
              Event(CouponSelectionViewModel.ViewEffect.ShowAssignSuccessAndScrollToCoupon(result.coupon.coupon)),
            )
          } else {
            viewModel.viewEffects.j(
              Event(CouponSelectionViewModel.ViewEffect.ShowAssignWarningAndScrollToCoupon(result.coupon.coupon)),
            )
          }
        }
      }
      is AssignCouponWithOfferResult.Error -> {
        // Only AssignCouponError results get mapped error texts below; any other error is just
        // logged.
        Logger.warn("Failed to assign coupon with offer, error = $result")
        (result as? AssignCouponError)?.let { err ->
          viewModel.codeInput.run {
            submitState = CodeInputController.SubmitState.Error(AssignCouponErrorMapper.toErrorTexts(err))
            stateFlow.value = buildState()
          }
        }
      }
    }
  }
}
