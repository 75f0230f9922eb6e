/*
 * Emits one trip details row inside the constraint scope t_2: a tinted icon, an empty text and the
 * label text, each placed by a constraint object from this package. Every constraint object and
 * the test-tag block is kept across calls through the composer and is rebuilt only when its key
 * changes. The scope's b value is read before the build and checked after it, so onChange runs
 * only when that value has moved.
 */
package app.offer.tripdetails

import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.e_2
import compose.c2_2
import compose.e4_2
import kotlin.jvm.internal.Lambda
import app.compose.runtime.j_2
import q2.t_2
import w1.o_2

/**
 * Content of a trip details row: an icon, an empty spacer text and the label text,
 * laid out inside the given constraint layout scope.
 */
class TripDetailRowContent(
    @JvmField val scope: t_2,
    ignored: Int,
    @JvmField val onChange: () -> Unit,
    @JvmField val iconRes: Int,
    @JvmField val changedFlags: Int,
    @JvmField val label: String,
    @JvmField val value: String,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // The first branch needs bits 0, 1 and 3 of changed to equal exactly 2 and composer.s() to
        // be true; for example changed = 2 gives 2 xor 2 = 0, while changed = 3 gives 3 xor 2 = 1,
        // so it always goes to the build branch.
        if (((changed and 0xb) xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            val helpersHashCode = scope.b
            scope.d()
            // Create the references holder once and keep it on the scope
            if (scope.e == null) {
                scope.e = scope.b_2()
            }
            // The three results of scope.c() are taken in a fixed order (icon, spacer, label), and
            // the constraint objects below are keyed on them.
            val iconRef = scope.c()
            val spacerRef = scope.c()
            val labelRef = scope.c()
            val painter = v1.c_2.a(iconRes, composer)
            val modifierCompanion = e_2.a_2.c
            val sizedModifier = f_2.l(modifierCompanion, 18f)
            composer.e(511388516)
            // Uses or rather than ||, so both K calls always run; the icon constraints are rebuilt
            // when either reference changes or when nothing has been stored yet.
            val refsChanged = composer.K(spacerRef) or composer.K(labelRef)
            var topConstraints: Any? = composer.f()
            val empty = j_2.a_2.a
            if (refsChanged || topConstraints === empty) {
                topConstraints = TopRowConstraints(spacerRef, labelRef)
                composer.D(topConstraints)
            }
            composer.H()
            val iconModifier = t_2.b(sizedModifier, iconRef, topConstraints as (q2.h_2) -> Unit)
            val tint = (composer.J(yl.d_2.b_5) as yl.a_2).m
            c2_2.a(painter, null, iconModifier, tint, composer, 56, 0)
            composer.e(1157296644)
            val labelRefChanged = composer.K(labelRef)
            var spacerConstraints: Any? = composer.f()
            if (labelRefChanged || spacerConstraints === empty) {
                spacerConstraints = BottomConstraints(labelRef)
                composer.D(spacerConstraints)
            }
            composer.H()
            val spacerModifier = t_2.b(modifierCompanion, spacerRef, spacerConstraints as (q2.h_2) -> Unit)
            val typography = yl.d_2.a_6
            e4_2.b("", spacerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.J(typography) as yl.e_2).l, composer, 6, 0, 65532)
            composer.e(1157296644)
            val iconRefChanged = composer.K(iconRef)
            var labelConstraints: Any? = composer.f()
            if (iconRefChanged || labelConstraints === empty) {
                labelConstraints = MiddleConstraints(iconRef)
                composer.D(labelConstraints)
            }
            composer.H()
            val labelModifier = t_2.b(modifierCompanion, labelRef, labelConstraints as (q2.h_2) -> Unit)
            composer.e(1157296644)
            val valueChanged = composer.K(value)
            var testTagBlock: Any? = composer.f()
            if (valueChanged || testTagBlock === empty) {
                testTagBlock = SetTestTagBlock(value)
                composer.D(testTagBlock)
            }
            composer.H()
            e4_2.b(label, o_2.b(labelModifier, false, testTagBlock as (w1.c0_2) -> Unit), 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, (composer.J(typography) as yl.e_2).l, composer,
                (changedFlags shr 6) and 0xe, 0, 65532)
            // Compares against the value saved before the references were built; if the value is
            // unchanged, onChange is skipped.
            if (scope.b != helpersHashCode) {
                onChange.invoke()
            }
        }
    }
}
