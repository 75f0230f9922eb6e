package coupon.selection.lambdas

import app.coupon.ui2.AssignCouponItem
import scroll.CouponSelectionScrollTarget

/**
 * Matches only the assign-coupon item among scroll targets.
 */
object IsCouponEvent : (CouponSelectionScrollTarget) -> Boolean {

  override fun invoke(target: CouponSelectionScrollTarget): Boolean = target is AssignCouponItem
}
