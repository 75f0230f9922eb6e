/*
 * Wraps redeem-code view data so it can sit in the coupon list.
 */
package vallavan

import redeemcode.ui.RedeemCodeViewData

data class AssignCouponViewData(
    val assignCouponViewData: RedeemCodeViewData
) : CouponListItemData
