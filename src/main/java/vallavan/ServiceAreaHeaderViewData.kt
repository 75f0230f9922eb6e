/*
 * Holds the service area that one header row of the coupon list shows.
 */
package vallavan

import io.jallalio.neptune.shared.coupon.model.CouponServiceArea

data class ServiceAreaHeaderViewData(
    val couponServiceArea: CouponServiceArea
) : CouponListItemData
