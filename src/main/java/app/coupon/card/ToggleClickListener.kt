/*
 * On click, reports the opposite of the select button's current checked state to the selection
 * callback; the button itself is not changed here.
 */
package app.coupon.card

import android.view.View
import io.jallalio.neptune.shared.coupon.view.CouponView

class ToggleClickListener(
    val couponView: CouponView,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        couponView.onSelectedChanged?.invoke(!couponView.binding.selectButton.isChecked)
    }
}
