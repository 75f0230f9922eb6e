package io.jallalio.neptune.shared.map.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import map.touch.DoubleTapListenerAdapter
import map.touch.ScaleGestureListenerAdapter
import map.touch.TouchCallbackRunnable

/**
 * Wraps the map view. In pan-and-zoom-only mode it takes pinches and double taps from the map: a
 * second finger switches the map's own gestures off (so the map cannot rotate or tilt), the pinch
 * is reported as scale factors and a double tap as such; once the fingers are lifted the map's
 * gestures are switched on again.
 */
class MapTouchControlWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var doubleTapListener: (() -> Unit)? = null
        private set
    var scaleListener: ((Float) -> Unit)? = null
        private set
    var touchListener: ((Boolean) -> Unit)? = null
        private set

    /** The span of the last reported scale step; -1 while no pinch is going on. */
    var lastSpan = -1f
    var lastScaleTime = 0L

    private var panAndZoomOnly = false
    private val gestureDetector = GestureDetector(context, GestureDetector.SimpleOnGestureListener())
        .apply { setOnDoubleTapListener(DoubleTapListenerAdapter(this@MapTouchControlWrapper)) }
    private val scaleDetector = ScaleGestureDetector(context, ScaleGestureListenerAdapter(this))
    private val enableGestures = TouchCallbackRunnable(this)

    fun setDoubleTapListener(listener: () -> Unit) {
        doubleTapListener = listener
    }

    fun setScaleListener(listener: (Float) -> Unit) {
        scaleListener = listener
    }

    fun setEnableMapGesturesListener(listener: (Boolean) -> Unit) {
        touchListener = listener
    }

    fun setPanAndZoomOnly(enabled: Boolean) {
        panAndZoomOnly = enabled
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (panAndZoomOnly) {
            gestureDetector.onTouchEvent(event)
            scaleDetector.onTouchEvent(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_POINTER_DOWN -> {
                    removeCallbacks(enableGestures)
                    touchListener?.invoke(false)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> post(enableGestures)
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
