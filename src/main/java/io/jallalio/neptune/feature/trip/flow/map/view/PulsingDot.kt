/*
 * Draws a filled dot at the centre of the view, then a second filled circle of pulseRadius around
 * the same centre on top of it. The dot colour, dot radius and largest pulse radius are read once
 * from XML attributes when the view is built. startPulseAnimation starts an endlessly repeating
 * animator aimed at that largest radius and passes each frame to a PulseAnimatorListener that
 * holds this view.
 */
package io.jallalio.neptune.feature.trip.flow.map.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.map.pulse.PulseAnimatorListener
import io.jallalio.neptune.R

class PulsingDot(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    @ColorInt
    var pulseColor: Int = DEFAULT_VALUE
    /**
     * The pulse is drawn after the dot, so an opaque pulseColor with a radius above dotRadius
     * covers the dot; the default colour 0 is fully transparent.
     */
    var pulseRadius = DEFAULT_VALUE.toFloat()

    private val paint = Paint().apply { style = Paint.Style.FILL }
    private var dotRadius = DEFAULT_VALUE.toFloat()
    @ColorInt
    var dotColor = Color.BLACK
    private var maxPulseRadius = DEFAULT_VALUE.toFloat()
    var pulseAnimator: ValueAnimator? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PulsingDot, DEFAULT_VALUE, DEFAULT_VALUE)
            .apply {
                // styleable indices: 0 = dot color, 1 = dot radius, 2 = maximum pulse radius
                dotRadius = getDimension(1, DEFAULT_VALUE.toFloat())
                dotColor = getColor(0, dotColor)
                maxPulseRadius = getDimension(2, DEFAULT_VALUE.toFloat())
            }
            .recycle()
    }

    fun startPulseAnimation() {
        // When no maximum radius attribute is set, maxPulseRadius stays 0, so the animator has no
        // distance to run.
        pulseAnimator = ValueAnimator.ofFloat(maxPulseRadius).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(PulseAnimatorListener(this@PulsingDot))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX: Float = width / 2.0f
        val centerY: Float = height / 2.0f
        // draw main Dot in the center
        paint.color = dotColor
        canvas.drawCircle(centerX, centerY, dotRadius, paint)

        // draw pulse around the center
        paint.color = pulseColor
        canvas.drawCircle(centerX, centerY, pulseRadius, paint)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
