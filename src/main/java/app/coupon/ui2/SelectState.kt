/*
 * Models whether a coupon row can be chosen. Selectable rows are either selected or unselected,
 * while a non-selectable row carries the redeemability reason used to build its message.
 */
package app.coupon.ui2

import io.jallalio.neptune.shared.coupon.client.coupon.model.CouponRedeemability

internal sealed interface SelectState {
    sealed interface Selectable : SelectState {
        data object Selected : Selectable

        data object Unselected : Selectable
    }

    data class NonSelectable(
        val reason: CouponRedeemability.NotRedeemable
    ) : SelectState {
        override fun toString(): String {
            return "NonSelectable(reason=$reason)"
        }
    }
}
