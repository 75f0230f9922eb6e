/*
 * Emits the row that lays out the digit boxes, and DigitBoxesSubcomposeLambda subcomposes it once
 * it has sized them. boxWidth holds the leftover gap computed there, and boxWidthRef holds the
 * per-box width, which is read only when content is called. The steps around the node keep a fixed
 * order: the node is created or reused, then the measure policy and local map are applied, then
 * the key hash, then the modifier, and last the caller's content inside the row.
 */
package app.auth.phoneverification

import kotlin.jvm.internal.Ref
import app.compose.runtime.j_2
import app.compose.runtime.m4_2
import app.compose.d2_2

class DigitBoxContentLambda(
    private val boxWidth: Float,
    private val boxWidthRef: Ref.FloatRef,
    private val content: (DigitBoxRowScope, j_2, Int) -> Unit,
    private val changedFlags: Int
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 11) == 2 && composer.s()) {
            composer.z()
        } else {
            // Row of digit boxes spaced by boxWidth, emitted node by node
            val arrangement = z.d_2.h_2(boxWidth, z.f_2())
            composer.e(693286680)
            val modifier = androidx.compose.ui.e_2.a_2.c
            val measurePolicy = d2_2.a(arrangement, x0.a_2.a_3.g, composer)
            composer.e(-1323940314)
            val compositeKeyHash = l0.h_2.a(composer)
            val localMap = composer.B()
            val nodeConstructor = r1.e_2.a_2.b_5
            val materializedModifier = p1.x_2.c(modifier)
            if (composer.v() !is l0.d_2) {
                l0.h_2.b()
            }
            composer.r()
            if (composer.m()) {
                composer.w(nodeConstructor)
            } else {
                composer.C()
            }
            m4_2.a(composer, measurePolicy, r1.e_2.a_2.f_4)
            m4_2.a(composer, localMap, r1.e_2.a_2.e_4)
            val setCompositeKeyHash = r1.e_2.a_2.i
            if (composer.m() || composer.f() != compositeKeyHash) {
                z.j2_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            materializedModifier.invoke(q1.e_2.c(composer, "composer", composer), composer, 0)
            composer.e(2058660585)
            // A new DigitBoxRowScopeImpl is built on each pass from the current
            // boxWidthRef.element, so every box sees the width stored before subcomposition.
            // changedFlags is shifted right by 3 and masked with 112 before it is passed on.
            content(
                DigitBoxRowScopeImpl(boxWidthRef.element), composer, changedFlags shr 3 and 112
            )
            composer.H()
            composer.I()
            composer.H()
            composer.H()
        }
    }
}
