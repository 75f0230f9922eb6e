/*
 * Holds one coupon row's model, validity, service area and expansion flag, which CouponItem reads
 * when it binds.
 */
package vallavan

import app.coupon.card.CouponSelectState
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.model.CouponServiceArea
import io.jallalio.neptune.shared.coupon.model.CouponValidity

data class CouponViewData(
    val coupon: Coupon,
    val validity: CouponValidity,
    val serviceArea: CouponServiceArea,
    val isExpanded: Boolean
) : CouponListItemData {

    /**
     * Declared in the body, so data-class equals and copy ignore it, and every instance holds
     * NonApplicable.
     */
    internal val defaultState = CouponSelectState.NonApplicable
}
