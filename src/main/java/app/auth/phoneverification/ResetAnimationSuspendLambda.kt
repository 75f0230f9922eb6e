package app.auth.phoneverification

/**
 * Each run hands cursorAnimation the keyframes defined in BlinkKeyframesLambda.
 */
class ResetAnimationSuspendLambda(
    private val cursorAnimation: v.b_2<Float, v.o_2>
) : suspend (rj0.f0_2) -> Unit {

    override suspend fun invoke(p1: rj0.f0_2) {
        cursorAnimation.a(
            0.0f,
            v.l_2.a(v.l_2.b(BlinkKeyframesLambda), null, 6)
        )
    }
}
