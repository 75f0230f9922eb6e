/*
 * Replaces the view's system gesture exclusion rects with a single rectangle from the origin to
 * the given width and height.
 */
package app.popup

import android.graphics.Rect
import android.view.View

class GestureExclusionSetter : GestureExclusionBase() {

    override fun setExclusionRect(composeView: View, width: Int, height: Int) {
        composeView.systemGestureExclusionRects = mutableListOf(
            Rect(0, 0, width, height)
        )
    }
}
