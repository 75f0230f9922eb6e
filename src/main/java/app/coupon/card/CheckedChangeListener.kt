/*
 * Forwards a compound button's checked state to the coupon view's selection callback, and does
 * nothing when no callback is set.
 */
package app.coupon.card

import android.widget.CompoundButton
import io.jallalio.neptune.shared.coupon.view.CouponView

class CheckedChangeListener(
    val couponView: CouponView,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        couponView.onSelectedChanged?.invoke(isChecked)
    }
}
