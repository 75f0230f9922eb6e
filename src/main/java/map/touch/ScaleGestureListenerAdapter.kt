/*
 * Turns pinch gestures into relative zoom factors for the wrapper's scaleListener, throttled to 50
 * ms, with span and time state kept on the wrapper.
 */
package map.touch

import android.view.ScaleGestureDetector
import io.jallalio.neptune.shared.map.view.MapTouchControlWrapper

class ScaleGestureListenerAdapter(private val parent: MapTouchControlWrapper) : ScaleGestureDetector.OnScaleGestureListener {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // A span of -1 marks a fresh gesture, so the first onScale only records the baseline span.
        if (parent.lastSpan == -1f) {
            parent.lastSpan = detector.currentSpan
        } else if (detector.eventTime - parent.lastScaleTime >= 50) { // milliseconds
            // The factor is the ratio to the last reported span, e.g. 300 / 200 gives 1.5.
            parent.scaleListener?.let { s ->
                s.invoke(detector.currentSpan / parent.lastSpan)
            }
            parent.lastScaleTime = detector.eventTime
            parent.lastSpan = detector.currentSpan
        }
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        parent.lastSpan = -1f
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        parent.lastSpan = -1f
    }
}
