/*
 * Interpolates floats linearly through the platform FloatEvaluator, but snaps any result below 0.1
 * to exactly 0.
 */
package design.widgets

import android.animation.FloatEvaluator
import android.animation.TypeEvaluator

class ClampedFloatEvaluator : TypeEvaluator<Float> {
    private val floatEvaluator = FloatEvaluator()

    override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float {
        val value = floatEvaluator.evaluate(fraction, startValue, endValue)!!
        // Example: start 0, end 1 and fraction 0.05 give 0.05, which returns 0, while fraction 0.5
        // returns 0.5.
        if (value < 0.1f) {
            return 0f
        }
        return value
    }
}
