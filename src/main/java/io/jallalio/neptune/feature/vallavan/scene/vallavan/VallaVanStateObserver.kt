package io.jallalio.neptune.feature.vallavan.scene.vallavan

import app.vallavan.hilt.CouponMatchFilter
import couponfilter.IsAssignCouponFilter
import vallavan.AssignCouponItem
import grouping.findTopLevelGroup
import io.jallalio.neptune.R
import app.util.android.PopupHelper

/**
 * Handles each one-shot ViewModel event against the fragment's adapter and list view.
 */
class VallaVanStateObserver(
    private val fragment: VallaVanFragment,
) : (VallaVanViewModel.Event) -> Unit {

    override fun invoke(event: VallaVanViewModel.Event) {
        when (event) {
            is VallaVanViewModel.Event.FocusAssignCoupon -> fragment.itemsAdapter.findTopLevelGroup(IsAssignCouponFilter)?.let { group ->
                fragment.binding.vallaVanRecyclerView.g0(fragment.itemsAdapter.indexOf(group))
                // Assumes the group matched by IsAssignCouponFilter is an AssignCouponItem; any
                // other type throws here.
                val assignCoupon = group as AssignCouponItem
                // the view may not be bound yet; focus it once it is
                assignCoupon.redeemCodeView?.clickTapOverlay() ?: run {
                    assignCoupon.focusPending = true
                }
            }
            is VallaVanViewModel.Event.ShowAssignSuccessAndScrollToCoupon -> {
                val coupon = event.coupon
                fragment.itemsAdapter.findTopLevelGroup(
                    CouponMatchFilter(coupon = coupon),
                )?.let { couponItem ->
                    fragment.binding.vallaVanRecyclerView.j0(fragment.itemsAdapter.indexOf(couponItem))
                }

                // The success popup is shown even when the coupon has no matching item in the
                // adapter.
                PopupHelper.showSuccessPopup(
                    fragment.requireActivity(),
                    R.string.couponAssign_success_title,
                    R.string.couponAssign_success_description,
                )
            }
        }
    }
}
