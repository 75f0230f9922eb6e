/*
 * Once an expand or collapse animation ends, passes the expanded value it was built with to the
 * coupon view's optional callback; start, repeat and cancel are ignored.
 */
package app.coupon.card

import android.animation.Animator
import io.jallalio.neptune.shared.coupon.view.CouponView

class ExpandAnimationListener(
    val couponView: CouponView,
    val expanded: Boolean,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        couponView.onExpandChanged?.invoke(expanded)
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
