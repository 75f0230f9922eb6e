/*
 * Stores a coupon card's expanded flag by coupon id and refreshes the screen state.
 */
package app.vallavan.hilt

import app.action2.Action2
import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel
import vallavan.CouponViewData

public class CouponExpandChangedHandler(
    private val model: VallaVanViewModel,
) : (CouponViewData, Boolean) -> Unit {

    override fun invoke(coupon: CouponViewData, isExpanded: Boolean) {
        // Only expanding is tracked. Collapsing is recorded without analytics.
        if (isExpanded) {
            model.analyticsHelper.trackEvent(Action2.ActionCouponsExpandCouponCard)
        }
        model.selectedCouponIds[coupon.coupon.id] = isExpanded
        model.updateState()
    }
}
