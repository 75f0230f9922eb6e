/*
 * Plays a virtual-key haptic pulse on the wrapped image view when a touch goes down, and a release
 * pulse when the touch lifts.
 */
package app.quavelor.entrypoint

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.animation.performHapticFeedbackCompat

internal class HapticFeedbackTouchListener(imageView: ImageView) : View.OnTouchListener {

    private val view = imageView

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.performHapticFeedbackCompat(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            MotionEvent.ACTION_UP -> {
                view.performHapticFeedbackCompat(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
            }
        }
        // Returning false leaves the event unconsumed, so the view's own press and click handling
        // still runs.
        return false
    }
}
