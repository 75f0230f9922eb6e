/*
 * Animates cursorAnimation toward 0 using the one-second blink keyframes repeated forever. The
 * call therefore suspends until its coroutine is cancelled.
 */
package app.auth.phoneverification

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import kotlinx.coroutines.CoroutineScope

class ResetAnimationSuspendLambda(
    private val cursorAnimation: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        cursorAnimation.animateTo(
            0.0f,
            infiniteRepeatable(keyframes(BlinkKeyframesLambda))
        )
    }
}
