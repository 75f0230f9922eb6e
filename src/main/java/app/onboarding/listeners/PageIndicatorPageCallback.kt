/*
 * Gives the indicator a fractional page position and redraws it, so page 2 scrolled 30% gives 2.3.
 * When scrolling settles, it refreshes the indicator's content description for the current item.
 */
package app.onboarding.listeners

import androidx.viewpager2.widget.ViewPager2
import io.jallalio.neptune.feature.onboarding.view.PageIndicatorView

class PageIndicatorPageCallback(
    val indicator: PageIndicatorView,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(pos: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.pageOffset = pos + positionOffset
        indicator.invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // 0: the pager is idle
        if (state == 0) {
            // This step is skipped if the indicator has no pager attached.
            indicator.viewPager?.let { indicator.updateContentDescription(it.currentItem, indicator.totalDots) }
        }
    }
}
