/*
 * Sets the focus-properties flag through b, passing false only when the value read via g_2.a for
 * p1_2.j_4 equals 1.
 */
package app.overscroll

import a1.n_2
import a1.p_2
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.p1_2
import j1.b_2
import app.compose.ui.f_2
import app.compose.ui.g_2

internal class ScrollFocusModifier : e_2.c_2(), f_2, p_2 {
    override fun F(focusProperties: n_2) {
        focusProperties.b((g_2.a(this, p1_2.j_4) as b_2).a() != 1)
    }
}
