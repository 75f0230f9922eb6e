package app.auth.phoneverification

import v.q0_2

/**
 * The value holds 1.0 at 0 and 499 and 0.0 at 500 and 999, so it switches sharply at 500 with no
 * fade.
 */
val BlinkKeyframesLambda: (q0_2.b_2<Float>) -> Unit = { keyframes ->
    keyframes.a = 1000
    keyframes.a(0, 1.0f)
    keyframes.a(499, 1.0f)
    keyframes.a(500, 0.0f)
    keyframes.a(999, 0.0f)
}
