/*
 * Draws the button's loading animation through t7.h_2.a. The value from v_2.d, built from
 * animationDuration, serves as the composition, and t7.b_2.a applied to that value feeds a
 * remembered LoadingProgressProvider. The drawn element's modifier carries the semantics label
 * buttonLoadingAnimation.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import app.compose.runtime.g0_2
import app.compose.runtime.j_2
import t7.m_2
import t7.v_2
import compose.helpers.k0_2
import w1.c0_2
import w1.o_2
import w1.z_2

class LoadingIndicatorVisibility(@JvmField val animationDuration: Int) : (k0_2, j_2, Int) -> Unit {

    override fun invoke(scope: k0_2, composer: j_2, changed: Int) {
        g0_2.a_6

        val progressFlowSource = v_2.d(m_2.e_2(animationDuration), composer)

        val width = t7.b_2.a(
            progressFlowSource.value as p7.i_2?,
            false,
            Int.MAX_VALUE,
            true,
            composer,
            702
        )
        val composition = progressFlowSource.value as p7.i_2?

        // Remembers the progress provider, keyed on the animation state
        composer.e(1157296644)
        val stateChanged = composer.K(width)
        var progressProvider = composer.f()
        // A new provider is built only when composer.K reports that width changed or composer.f
        // returns the j_2.a_2.a sentinel; otherwise the earlier one is reused.
        if (stateChanged || progressProvider === j_2.a_2.a) {
            progressProvider = LoadingProgressProvider(width)
            composer.D(progressProvider)
        }
        composer.H()

        val semantics: (c0_2) -> Unit = { receiver ->
            z_2.g(receiver, "buttonLoadingAnimation")
        }

        // composer.f yields an untyped value, so the provider is cast unchecked to () -> Float.
        @Suppress("UNCHECKED_CAST")
        t7.h_2.a(
            composition,
            progressProvider as () -> Float,
            o_2.b(f_2.s(Modifier, null, 3), true, semantics),
            false, false, false, null, false, null, null, null, false, null, null,
            composer, 8, 0, 16376
        )
    }

}
