/*
 * Turns one-shot view effects from the coupon selection view model into UI actions on the
 * fragment: triggering or flagging focus on the assign-code row, smooth-scrolling the list to a
 * coupon, showing success or warning popups, and popping the back stack. Each call reads the
 * fragment's adapter, binding and activity at that moment, so it runs against whatever view the
 * fragment currently has. The branches share no state. Only the close branch depends on order:
 * navigation is popped first, and the popup is then shown on the activity rather than on the
 * fragment.
 */
package io.jallalio.neptune.feature.couponselection.scene.couponselection

import app.coupon.ui2.AssignCouponItem

import io.jallalio.neptune.R

import app.ui.scroll.findTopLevelGroup as findItem
import coupon.selection.lambdas.IsCouponEvent
import coupon.selection.lambdas.MatchesCoupon

import app.util.android.PopupHelper

import androidx.navigation.fragment.findNavController

import app.popup3.PopupType
import app.popup3.ResourcePopupSetup
import app.popup3.show

internal class CouponEffectHandler(
    private val fragment: CouponSelectionFragment,
) : (CouponSelectionViewModel.ViewEffect) -> Unit {

    /**
     * The when covers all four ViewEffect subtypes. Because the interface is sealed, adding a
     * subtype means adding a branch here.
     */
    override fun invoke(effect: CouponSelectionViewModel.ViewEffect) {
        val adapter = fragment.adapter
        when (effect) {
            CouponSelectionViewModel.ViewEffect.FocusAssignCoupon -> {
                // The cast is to a nullable type, so a missing item gives null instead of
                // throwing. A found item of another type would throw ClassCastException.
                val assignCouponItem = adapter.findItem(IsCouponEvent) as AssignCouponItem?
                val options = assignCouponItem?.codeView
                // If the row's code view is already bound, its tap overlay is clicked directly.
                // Otherwise only needsFocus is set on the item. If there is no item at all,
                // nothing happens.
                if (options != null) {
                    options.clickTapOverlay()
                } else {
                    assignCouponItem?.needsFocus = true
                }
            }

            CouponSelectionViewModel.ViewEffect.ShowAssignSuccessAndClose -> {
                // The popup is attached to the activity, so it can still be shown after this
                // fragment is popped.
                fragment.findNavController().popBackStack()
                with(PopupHelper) {
                    fragment.requireActivity().showSuccessPopup(
                        R.string.couponAssign_success_title,
                        R.string.couponAssign_success_description
                    )
                }
            }

            is CouponSelectionViewModel.ViewEffect.ShowAssignWarningAndScrollToCoupon -> {
                val coupon = effect.coupon
                // When no list item matches the coupon, scrolling is skipped, but the warning
                // popup is still shown.
                val couponItem = adapter.findItem(MatchesCoupon(coupon))
                if (couponItem != null) {
                    fragment.binding.couponList.smoothScrollToPosition(adapter.getAdapterPosition(couponItem))
                }
                // ShowWarningPopupSetup is applied to this popup's options and makes it
                // cancelable.
                fragment.requireActivity().window.show(
                    PopupType.Warning,
                    ResourcePopupSetup(
                        0,
                        R.string.couponAssign_success_nonRedeemable_description,
                        ShowWarningPopupSetup,
                    )
                )
            }

            is CouponSelectionViewModel.ViewEffect.ShowAssignSuccessAndScrollToCoupon -> {
                val coupon = effect.coupon
                val couponItem = adapter.findItem(MatchesCoupon(coupon))
                // This branch uses the same success texts as ShowAssignSuccessAndClose, but it
                // stays on screen and scrolls to the coupon instead of closing.
                if (couponItem != null) {
                    fragment.binding.couponList.smoothScrollToPosition(adapter.getAdapterPosition(couponItem))
                }
                with(PopupHelper) {
                    fragment.requireActivity().showSuccessPopup(
                        R.string.couponAssign_success_title,
                        R.string.couponAssign_success_description
                    )
                }
            }
        }
    }
}
