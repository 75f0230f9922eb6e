package app.vallavan.hilt

import app.list.CouponSelectionScrollTarget
import vallavan.CouponItem
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon

public class CouponMatchFilter(
    public val coupon: Coupon,
) : (CouponSelectionScrollTarget) -> Boolean {

    /**
     * A non-coupon target yields null, which never equals the non-null coupon.
     */
    override fun invoke(target: CouponSelectionScrollTarget): Boolean =
        (target as? CouponItem)?.viewData?.coupon == coupon
}
