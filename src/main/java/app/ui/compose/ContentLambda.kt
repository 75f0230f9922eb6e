/*
 * Content lambda that loads an animation for animationId, builds an animation state with
 * shouldAnimate, and renders it through h_2.a using a progress provider. The provider is a
 * FloatValueLambda over that state, stored in the composer so that later calls reuse it. The flags
 * constructor argument is not kept.
 */
package app.ui.compose

import app.compose.runtime.j_2
import app.ui3.f_2
import app.flow.i_2
import t7.b_2
import t7.h_2
import t7.m_2
import t7.v_2

class ContentLambda(
    val animationId: Int,
    val shouldAnimate: Boolean,
    flags: Int
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.z()
        } else {
            val compositionResult = v_2.d(m_2.e_2(animationId), composer)
            val animationState = b_2.a(
                compositionResult.value as i_2,
                shouldAnimate,
                Int.MAX_VALUE,
                true,
                composer,
                700
            )
            val contentScale = f_2.a_2.a
            val composition = compositionResult.value as i_2
            // A new FloatValueLambda is built and stored with composer.D only when
            // composer.K(animationState) is true or composer.f() returns j_2.a_2.a. Otherwise the
            // stored one is reused.
            composer.e(1157296644)
            val stateChanged = composer.K(animationState)
            var progress = composer.f()
            if (stateChanged || progress === j_2.a_2.a) {
                progress = FloatValueLambda(animationState)
                composer.D(progress)
            }
            composer.H()
            // The composition and the cached progress provider are passed in along with the fixed
            // content scale.
            h_2.a(
                composition,
                progress as Function0<Float>,
                null,
                false,
                false,
                false,
                null,
                false,
                null,
                null,
                contentScale,
                false,
                null,
                null,
                composer,
                8,
                6,
                15356
            )
        }
    }
}
