/*
 * Immutable list entry holding one coupon with its validity, service area, selection state and
 * expanded flag. CouponItem reads every field when it binds the card.
 */
package app.coupon.ui2

import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.model.CouponServiceArea
import io.jallalio.neptune.shared.coupon.model.CouponValidity

internal data class CouponViewData(
    val coupon: Coupon,
    val validity: CouponValidity,
    val serviceArea: CouponServiceArea,
    val selectState: SelectState,
    val isExpanded: Boolean,
) : ListItem {
    override fun toString(): String {
        return "CouponViewData(coupon=$coupon, validity=$validity, serviceArea=$serviceArea, " +
                "selectState=$selectState, isExpanded=$isExpanded)"
    }

}
