package app.ui.scroll

import app.coupon.selection.CouponSelectionListState
import app.coupon.selection.CouponSelectionScrollTarget
import app.coupon.selection.RecyclerViewHolder

/**
 * Returns the first top-level group matching predicate, or null when none matches or the list is
 * empty.
 */
internal fun <VH : RecyclerViewHolder> CouponSelectionListState<VH>.findTopLevelGroup(
    predicate: (CouponSelectionScrollTarget) -> Boolean,
): CouponSelectionScrollTarget? = topLevelGroups.find(predicate)
