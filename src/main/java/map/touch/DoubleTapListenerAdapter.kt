/*
 * Relays double taps from a GestureDetector to the wrapper's optional doubleTapListener, consuming
 * the whole double-tap sequence.
 */
package map.touch

import android.view.GestureDetector
import android.view.MotionEvent
import io.jallalio.neptune.shared.map.view.MapTouchControlWrapper

class DoubleTapListenerAdapter(private val parent: MapTouchControlWrapper) : GestureDetector.OnDoubleTapListener {
    override fun onDoubleTapEvent(e: MotionEvent) = true
    /**
     * Confirmed single taps are not consumed here.
     */
    override fun onSingleTapConfirmed(e: MotionEvent) = false
    override fun onDoubleTap(e: MotionEvent): Boolean {
        parent.doubleTapListener?.invoke()
        return true
    }
}
