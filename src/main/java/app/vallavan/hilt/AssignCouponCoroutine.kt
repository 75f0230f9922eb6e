/*
 * Submits a redeem code as a coupon assignment and applies the outcome to the view model. On
 * success the code input is reset and the new coupon is focused. On error the failure is logged
 * and, where it can be translated, shown as the submit error.
 */
package app.vallavan.hilt

import app.action2.Action2
import logging.Logger
import app.redeem.RedeemCodeViewModel
import coupondata.CouponRepository
import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCoupon
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponError
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponResult

public suspend fun VallaVanViewModel.assignCouponCoroutine(code: String) {
    val result = couponRepository.assignCoupon(AssignCoupon(code))

    if (result is AssignCouponResult.Success) {
        analyticsHelper.trackEvent(Action2.CouponsAssigned)

        // Both changes are made before a single rebuilt state is assigned, so collectors see them
        // together.
        val redeemCode = assignCouponSupport
        redeemCode.updateCode("")
        redeemCode.submitState = RedeemCodeViewModel.SubmitState.Idle
        redeemCode.stateFlow.value = redeemCode.buildState()

        // This is set before focusPendingCoupon runs, so that call sees the new coupon.
        focusedCoupon = result.coupon

        focusPendingCoupon()
    } else if (result is AssignCouponResult.Error) {
        Logger.log("Failed to assign coupon, error = $result")

        // Only errors that are also AssignCouponError are translated. Any other error is logged
        // but leaves the submit state unchanged.
        if (result is AssignCouponError) {
            val errorViewData = translateAssignCouponError(CouponRepository.AssignCouponException(result))

            val redeemCode = assignCouponSupport
            redeemCode.submitState = RedeemCodeViewModel.SubmitState.Error(errorViewData)
            redeemCode.stateFlow.value = redeemCode.buildState()
        }
    }
}
