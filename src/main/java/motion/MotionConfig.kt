/*
 * Builds one shared GradientBrush from constants, pairing three list entries with positions 0, 0.5
 * and 1, and passes it to n0_2.c.
 */
package motion

import app.graphics.g1_2
import app.compose.runtime.n0_2
import v.c0_2
import v.l_2
import v.w0_2

val motionConfig = GradientBrush(
    l_2.a(
        l_2.d(800, 1500, c0_2.c),
        w0_2.Restart,
        4,
    ),
    6,
    15f,
    listOf(
        g1_2(g1_2.b(g1_2.h, 0.25f)),
        g1_2(g1_2.b(g1_2.h, 1.0f)),
        g1_2(g1_2.b(g1_2.h, 0.25f)),
    ),
    listOf(0f, 0.5f, 1f),
    400,
)

val motionConfigLazy = n0_2.c { motionConfig }
