/*
 * Assigns a typed coupon code to the current offer and updates the coupon selection screen from
 * the outcome. On success it either picks the coupon and closes the screen, or resets the code
 * input, appends the coupon to the loaded list and scrolls to it. On failure it shows a translated
 * error on the input. All state lives in the shared view model, and each change is followed by a
 * state rebuild.
 */
package coupon.selection.lambdas

import app.action2.Action2
import app.util.event.Event
import app.coupon.flow.assignCouponWithOffer
import app.redeem.RedeemCodeViewModel as CodeInputController
import coupondata.CouponRepository
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponError
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.CouponRedeemability
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import logging.Logger
import pricing.reduction.CouponChoice

internal class AssignCouponCoroutine(
  private val viewModel: CouponSelectionViewModel,
  private val code: String,
) {
  suspend fun assign() {
    val result = viewModel.assignCouponWithOffer.assignCouponWithOffer(code)
    when (result) {
      is AssignCouponWithOfferResult.Success -> {
        viewModel.analyticsHelper.trackEvent(Action2.CouponsAssigned)
        val isRedeemable = result.coupon.redeemability is CouponRedeemability.Redeemable
        // True only when the stored offer result is a success with an empty list; a missing,
        // failed or non-empty result gives false.
        val hadNoCoupons =
          (viewModel.offerResult as? GetCouponsForOfferResult.Success)?.coupons?.isEmpty() == true
        // A redeemable coupon assigned while the loaded list was empty is chosen directly and the screen closes
        if (isRedeemable && hadNoCoupons) {
          CouponChoice.SingleCoupon(result.coupon.coupon.id).also { couponChoice ->
            Logger.info("CouponSelection: auto-choose & auto-close with couponChoice = $couponChoice")
            viewModel.couponChoiceRepository.setCouponChoice(couponChoice)
            viewModel.effects.value = Event(CouponSelectionViewModel.ViewEffect.ShowAssignSuccessAndClose)
          }
        } else {
          // Clears the code and returns the input to idle, then publishes the rebuilt input state.
          viewModel.assignCouponSupport.run {
            updateCode("")
            submitState = CodeInputController.SubmitState.Idle
            stateFlow.value = buildState()
          }
          (viewModel.offerResult as? GetCouponsForOfferResult.Success)?.let {
            // Appends the coupon to the end of the list; if the stored result is not a success,
            // the coupon is added nowhere.
            viewModel.offerResult = it.copy(coupons = it.coupons + result.coupon)
            viewModel.rebuildState()
          }

          // Only a redeemable coupon becomes the selection; a non-redeemable one is scrolled to
          // with a warning and left unselected.
          if (isRedeemable) {
            viewModel.selectedCoupon = CouponSelectionViewModel.SelectedCoupon.Some(result.coupon.coupon.id)
            viewModel.rebuildState()
            viewModel.effects.value =
              Event(CouponSelectionViewModel.ViewEffect.ShowAssignSuccessAndScrollToCoupon(result.coupon.coupon))
          } else {
            viewModel.effects.value =
              Event(CouponSelectionViewModel.ViewEffect.ShowAssignWarningAndScrollToCoupon(result.coupon.coupon))
          }
        }
      }
      is AssignCouponWithOfferResult.Error -> {
        Logger.warn("Failed to assign coupon with offer, error = $result")
        (result as? AssignCouponError)?.let { err ->
          viewModel.assignCouponSupport.run {
            // Wraps the error in the repository exception type that the view model's translator
            // accepts.
            submitState = CodeInputController.SubmitState.Error(viewModel.translateAssignCouponError(CouponRepository.AssignCouponException(err)))
            stateFlow.value = buildState()
          }
        }
      }
    }
  }
}
