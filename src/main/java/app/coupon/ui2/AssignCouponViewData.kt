/*
 * List entry that wraps the redeem-code view data shown by the assign-coupon row.
 */
package app.coupon.ui2

import redeemcode.ui.RedeemCodeViewData

data class AssignCouponViewData(
    val assignCouponViewData: RedeemCodeViewData
) : ListItem {
    override fun toString(): String {
        return "AssignCouponViewData(assignCouponViewData=$assignCouponViewData)"
    }
}
