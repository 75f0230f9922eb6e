package app.vallavan.hilt

import app.list.CouponSelectionScrollTarget
import vallavan.AssignCouponItem

/**
 * Matches only the assign-coupon entry among the scroll targets.
 */
public object IsCouponFilter : (CouponSelectionScrollTarget) -> Boolean {

    override fun invoke(target: CouponSelectionScrollTarget): Boolean =
        target is AssignCouponItem
}
