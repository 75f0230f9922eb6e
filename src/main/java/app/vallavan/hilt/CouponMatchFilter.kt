/*
 * Matches list items whose coupon equals the given coupon.
 */
package app.vallavan.hilt

import com.xwray.groupie.Item
import vallavan.CouponItem
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon

public class CouponMatchFilter(
    public val coupon: Coupon,
) : (Item<*>) -> Boolean {

    /**
     * Items that are not CouponItem give null, which never equals the coupon, so they return
     * false.
     */
    override fun invoke(target: Item<*>): Boolean =
        (target as? CouponItem)?.viewData?.coupon == coupon
}
