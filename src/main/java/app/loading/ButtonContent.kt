/*
 * Either skips or builds content: it reads k from the value composer.J returns for yl.d_2.a_6,
 * places it in a y1.d0_2.b value, and passes that to e4_2.a with a SwitchRowContent holding the
 * captured content and changedBits.
 */
package app.loading

import compose.e4_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.compose.f2_2

class ButtonContent(
    @JvmField val content: Function3<f2_2, l0.j_2, Int, Unit>,
    @JvmField val changedBits: Int
) : Lambda<Unit>(3), Function3<f2_2, l0.j_2, Int, Unit> {

    override operator fun invoke(scope: f2_2, composer: l0.j_2, changed: Int) {
        // Only the skip branch runs if changed masked by 0x51 equals exactly 16 and composer.s()
        // is true; for example 0x10 gives 16, but 0x11 gives 0x11.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.z()
        } else {
            l0.g0_2.a_6
            val textStyle = (composer.J(yl.d_2.a_6) as yl.e_2).k
            e4_2.a(
                y1.d0_2.b(
                    16744319, 0L, 0L,
                    m2.q_2.b(0),
                    null, textStyle, null, null, j2.i_2(3)
                ),
                s0.b_2.b(
                    composer,
                    -1041389786,
                    SwitchRowContent(content, changedBits)
                ),
                composer, 48
            )
        }
    }
}
