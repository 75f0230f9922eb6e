/*
 * Models whether a coupon can be chosen: not applicable, blocked with an optional reason, or
 * selectable and either selected or not.
 */
package app.coupon.card

sealed class CouponSelectState {
    data object NonApplicable : CouponSelectState()

    data class NonSelectable(
        val reason: String?,
    ) : CouponSelectState()

    sealed class Selectable : CouponSelectState() {
        data object Selected : Selectable()

        data object Unselected : Selectable()
    }
}
