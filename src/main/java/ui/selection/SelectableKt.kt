/*
 * Adds selectable behaviour to a Modifier: click handling from the given interaction source,
 * indication, enabled flag and callback, plus a block that records the `selected` flag.
 */
package ui.selection

import androidx.compose.foundation.f_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.f2_2
import j0.e_2
import w1.c0_2
import w1.o_2
import w1.v_2
import w1.z_2
import y.n_2

/**
 * Passes null where `toggleable` passes its role, and writes `selected` through `v_2.y` under
 * entry 15 of `z_2.a`.
 */
fun Modifier.selectable(
        selected: Boolean,
        interactionSource: n_2,
        indication: e_2?,
        enabled: Boolean,
        onClick: () -> Unit
): Modifier = f2_2.a(
        this,
        f2_2.a_6,
        o_2.b(
                f_2.b(
                        Modifier,
                        interactionSource,
                        indication,
                        enabled,
                        null,
                        onClick,
                        8
                ),
                false
        ) { receiver: c0_2 ->
            v_2.y.a(receiver, z_2.a[15], selected)
        }
)
