/*
 * Each animation frame sets the owner's pulse radius from the animated value, fades the pulse
 * color's alpha as the fraction grows, keeps the dot color's RGB and redraws the owner.
 */
package app.map.pulse

import android.animation.ValueAnimator
import android.graphics.Color
import io.jallalio.neptune.feature.trip.flow.map.view.PulsingDot
import kotlin.math.roundToInt

class PulseAnimatorListener(private val owner: PulsingDot) :
        ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.apply {
            pulseRadius = animation.animatedValue as Float
            // The pulse fades out as the animation progresses.
            val alpha = (Color.alpha(dotColor) * ((1 - animation.animatedFraction) * 6.0f * 0.3f)).roundToInt().coerceIn(0, 255)
            // An opaque dot stays at alpha 255 until the fraction passes about 0.44; at 0.5 it
            // becomes 255 × 0.5 × 1.8 = 229.5, rounded to 230.
            pulseColor = Color.argb(alpha, Color.red(dotColor), Color.green(dotColor), Color.blue(
                    dotColor))

            invalidate()
        }
    }
}
