/*
 * Predicate matching a CouponItem whose coupon equals the given one; any other item type never
 * matches.
 */
package coupon.selection.lambdas

import app.coupon.ui2.CouponItem
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import com.xwray.groupie.Item

class MatchesCoupon(
  private val coupon: Coupon,
) : (Item<*>) -> Boolean {

  override fun invoke(target: Item<*>): Boolean = when (target) {
    is CouponItem -> target.viewData.coupon == coupon
    else -> false
  }
}
