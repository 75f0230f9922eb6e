package vallavan

/** A row of the coupon wallet: a service-area header, a coupon or the code entry. */
sealed interface CouponListItemData
