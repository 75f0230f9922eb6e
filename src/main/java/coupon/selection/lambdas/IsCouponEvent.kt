/*
 * Predicate that is true only for AssignCouponItem entries of a Groupie list.
 */
package coupon.selection.lambdas

import app.coupon.ui2.AssignCouponItem
import com.xwray.groupie.Item

object IsCouponEvent : (Item<*>) -> Boolean {

  override fun invoke(target: Item<*>): Boolean = target is AssignCouponItem
}
