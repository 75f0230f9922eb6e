/*
 * Toggles a coupon card's expandable section on click. The expanded state flips first, then a 300
 * ms reveal or hide animation starts, and its listener reports the new value to the view when the
 * animation ends.
 */
package app.coupon.card

import android.view.View
import app.reveal.createRevealAnimation
import io.jallalio.neptune.shared.coupon.view.CouponView

class ExpandClickListener(
    val couponView: CouponView,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Clicks that arrive before view data is set do nothing.
        val viewData = couponView.viewData ?: return
        val newValue = !viewData.isExpanded
        // The view's state changes immediately, while onExpandChanged waits for the end of the
        // animation.
        couponView.updateExpandedState(newValue)
        val expandableSection = couponView.binding.expandableSection
        expandableSection.createRevealAnimation(
            expandableSection.parent as View,
            null,
            reveal = newValue,
            height = null,
            startDelay = 0L,
            duration = 300L,
            topMargin = null,
            bottomMargin = null,
            fadeDuration = View.GONE,
            otherAnimators = null,
        ).apply {
            // The listener is added before start() so that the animation's end is always observed.
            addListener(
                ExpandAnimationListener(
                    couponView = couponView,
                    expanded = newValue,
                ),
            )
            start()
        }
    }
}
