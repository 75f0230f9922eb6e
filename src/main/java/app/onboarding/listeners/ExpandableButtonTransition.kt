/*
 * Converts a pager's scroll offset into a transition progress for the expandable button, based on
 * the current mode. Scrolls are ignored until the button field is set. The mode can change during
 * a scroll: shrinking switches itself to locked.
 */
package app.onboarding.listeners

import androidx.viewpager2.widget.ViewPager2
import io.jallalio.neptune.feature.onboarding.view.RoundExpandablePrimaryButton

class ExpandableButtonTransition : ViewPager2.OnPageChangeCallback() {
    var viewPager: ViewPager2? = null
    var button: RoundExpandablePrimaryButton? = null
    val threshold = 0.5f

    // Stretches the offsets past the threshold to a progress of 0..1
    val scale: Float = 1.0f / (1.0f - threshold)

    enum class TransitionMode {
        GrowUntilExpanded,
        ShrinkUntilCollapsed,
        LockCollapsed
    }

    var transitionMode: TransitionMode = TransitionMode.LockCollapsed

    override fun onPageScrolled(
        pos: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        val btn = button ?: return

        // LockCollapsed always gives 0. Past the threshold, the offset maps linearly: 0.75 gives
        // (0.75 - 0.5) * 2 = 0.5, and 1.0 gives 1.0.
        val progress =
            if (transitionMode == TransitionMode.LockCollapsed) {
                0.0f
            } else if (positionOffset > threshold) {
                (positionOffset - threshold) * scale
            } else if (positionOffset == 0.0f && transitionMode == TransitionMode.GrowUntilExpanded) {
                // When resting exactly on a page while growing, the button stays fully expanded.
                1.0f
            } else {
                if (transitionMode == TransitionMode.ShrinkUntilCollapsed) {
                    // Once a shrink falls into the first half of a swipe, the mode locks. Later
                    // scrolls then stay at 0 until something outside sets a new mode.
                    transitionMode = TransitionMode.LockCollapsed
                }
                0.0f
            }
        btn.setTransitionProgress(progress)
    }
}
