/*
 * Returns the animation state's current value as a Float, reading it fresh on every call.
 */
package app.ui.compose

import com.airbnb.lottie.compose.LottieAnimationState

class FloatValueLambda(source: LottieAnimationState) : () -> Float {
    val source: LottieAnimationState = source

    override fun invoke(): Float = (source.value as Number).toFloat()
}
