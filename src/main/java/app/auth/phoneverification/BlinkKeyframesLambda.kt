/*
 * Defines a one-second blink: the value is held at 1.0 from 0 to 499 ms, then switches straight to
 * 0.0 from 500 to 999 ms.
 */
package app.auth.phoneverification

import androidx.compose.animation.core.KeyframesSpec

val BlinkKeyframesLambda: (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit = { keyframes ->
    keyframes.durationMillis = 1000
    with(keyframes) { 1.0f at 0 }
    with(keyframes) { 1.0f at 499 }
    with(keyframes) { 0.0f at 500 }
    with(keyframes) { 0.0f at 999 }
}
