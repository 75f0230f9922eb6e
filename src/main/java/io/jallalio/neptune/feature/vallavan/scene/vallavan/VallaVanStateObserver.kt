/*
 * Reacts to one-shot view model events by driving the fragment's coupon list. A focus request
 * scrolls to the coupon-code entry group and taps its input. An assignment success smoothly
 * scrolls to the matching coupon and shows a success popup on the activity. The class is itself a
 * function of one event, so it can be passed directly as an event handler.
 */
package io.jallalio.neptune.feature.vallavan.scene.vallavan

import app.vallavan.hilt.CouponMatchFilter
import app.vallavan.hilt.IsCouponFilter
import vallavan.AssignCouponItem
import app.ui.scroll.findTopLevelGroup
import io.jallalio.neptune.R
import app.util.android.PopupHelper

class VallaVanStateObserver(
    private val fragment: VallaVanFragment,
) : (VallaVanViewModel.Event) -> Unit {

    override fun invoke(event: VallaVanViewModel.Event) {
        when (event) {
            is VallaVanViewModel.Event.FocusAssignCoupon -> fragment.itemsAdapter.findTopLevelGroup(IsCouponFilter)?.let { group ->
                fragment.binding.couponList.scrollToPosition(fragment.itemsAdapter.getAdapterPosition(group))
                // The cast requires that the group matched by IsCouponFilter is an
                // AssignCouponItem, otherwise a ClassCastException is thrown.
                val assignCoupon = group as AssignCouponItem
                // the view may not be bound yet; focus it once it is
                assignCoupon.redeemCodeView?.clickTapOverlay() ?: run {
                    assignCoupon.focusPending = true
                }
            }
            is VallaVanViewModel.Event.ShowAssignSuccessAndScrollToCoupon -> {
                val coupon = event.coupon
                // If no group matches the coupon, nothing scrolls, but the success popup below is
                // still shown.
                fragment.itemsAdapter.findTopLevelGroup(
                    CouponMatchFilter(coupon = coupon),
                )?.let { couponItem ->
                    fragment.binding.couponList.smoothScrollToPosition(fragment.itemsAdapter.getAdapterPosition(couponItem))
                }

                with(PopupHelper) {
                    fragment.requireActivity().showSuccessPopup(
                        R.string.couponAssign_success_title,
                        R.string.couponAssign_success_description,
                    )
                }
            }
        }
    }
}
