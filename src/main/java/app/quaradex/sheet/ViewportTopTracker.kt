/*
 * Reports the view's on-screen top to a listener when its y changes, with a threshold of a third
 * of the window's visible height.
 */
package app.quaradex.sheet

import android.graphics.Rect
import android.view.View

private const val DEFAULT_THRESHOLD_DIVIDE_FACTOR = 3

/**
 * Tracks the top position of a view within the window's visible area.
 */
class ViewportTopTracker(topChangingView: View) {

    private val topView: View = topChangingView
    private val visibleFrame = Rect()
    private var lastTop = 0
    /**
     * Computed once on first use; an 1800 px frame gives 600.
     */
    private val threshold: Int by lazy {
        val displayFrame = Rect()
        topView.getWindowVisibleDisplayFrame(displayFrame)
        displayFrame.height() / DEFAULT_THRESHOLD_DIVIDE_FACTOR
    }
    var topListener: ((top: Int, threshold: Int) -> Unit)? = null

    fun dispatchChange() {
        val newTop = topView.y.toInt()
        if (lastTop != newTop) {
            lastTop = newTop
            // The listener gets the visible rect's top, not y.
            topView.getGlobalVisibleRect(visibleFrame)
            topListener?.invoke(visibleFrame.top, threshold)
        }
    }
}
