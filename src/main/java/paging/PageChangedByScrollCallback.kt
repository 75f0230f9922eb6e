/*
 * Tracks which ViewPager2 page is mostly on screen and reports a change only while the pager is
 * being dragged or is settling.
 */
package paging

import androidx.viewpager2.widget.ViewPager2

class PageChangedByScrollCallback(private val onPageChangedByScroll: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {

    var viewPager: ViewPager2? = null

    private val threshold = 0.5f
    var currentPage = -1
    var isDragging = false
        private set

    override fun onPageScrollStateChanged(state: Int) {
        isDragging = state == ViewPager2.SCROLL_STATE_DRAGGING || state == ViewPager2.SCROLL_STATE_SETTLING
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The next page counts as current once it is scrolled in by at least the threshold
        val page = if (positionOffset < threshold) position else position + 1

        // currentPage updates even when not dragging, so a later drag reports no change made
        // otherwise; position 2 at offset 0.6 gives page 3.
        if (page != currentPage) {
            currentPage = page
            if (isDragging) {
                onPageChangedByScroll.invoke(page)
            }
        }
    }
}
