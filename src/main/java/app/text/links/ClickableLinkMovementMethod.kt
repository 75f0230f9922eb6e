/*
 * Adjusts link handling for taps that land outside the laid-out text. When the version check
 * fails, such down or up events clear the selection and go to plain Touch handling instead of link
 * clicks. All other events go to LinkMovementMethod. A shared instance is created lazily through
 * getInstance.
 */
package app.text.links

import android.os.Build
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.os.BuildCompat

class ClickableLinkMovementMethod : LinkMovementMethod() {

    @Suppress("ReturnCount")
    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent,
    ): Boolean {
        // True only on API 34 or newer when the codename counts as at least VanillaIceCream.
        // Otherwise the bounds check below runs.
        val isFixedBugVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            BuildCompat.isAtLeastPreReleaseCodename("VanillaIceCream", Build.VERSION.CODENAME)
        if (!isFixedBugVersion) {
            val action = event.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                var x = event.x.toInt()
                var y = event.y.toInt()

                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll. For example, a tap at y=50 with 10 top padding and scrollY 20 becomes
                // layout y=60.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout

                // A touch above or below the text, or beside the text of its line, is out of bounds
                var clickedOutOfBounds = true
                // A y outside 0..height stays out of bounds without consulting any line.
                if (y >= 0 && y <= layout.height) {
                    val line = layout.getLineForVertical(y)
                    val xPosition = x.toFloat()
                    clickedOutOfBounds =
                        xPosition < layout.getLineLeft(line) || xPosition > layout.getLineRight(line)
                }

                if (clickedOutOfBounds) {
                    // Consider the touch is out of bounds
                    Selection.removeSelection(buffer)
                    return Touch.onTouchEvent(widget, buffer, event)
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        private var instance: ClickableLinkMovementMethod? = null

        @JvmStatic
        fun getInstance(): ClickableLinkMovementMethod {
            if (instance == null) {
                instance = ClickableLinkMovementMethod()
            }
            return instance!!
        }
    }
}
