/*
 * Adds toggle behaviour to a Modifier: the Boolean value becomes an `a_2` On/Off state, and a
 * click asks the caller to change the value through `onValueChange`. The click setup and state
 * block follow the same pattern as `selectable`, but here the role is passed through.
 */
package ui.selection

import androidx.compose.foundation.f_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.f2_2
import j0.e_2
import w1.c0_2
import w1.i_2
import w1.o_2
import w1.v_2
import w1.z_2
import x1.a_2
import y.n_2

fun Modifier.toggleable(
        value: Boolean,
        interactionSource: n_2,
        indication: e_2?,
        enabled: Boolean,
        role: i_2?,
        onValueChange: (Boolean) -> Unit
): Modifier {
    // For example, `value = true` gives `a_2.On`, and a click calls `onValueChange(false)`; the
    // caller must feed the new value back in for the state to change.
    val state = if (value) a_2.On else a_2.Off
    // a click reports the flipped value
    val onClick = { onValueChange(!value) }
    // The click and state modifiers sit inside an inner `f2_2.a` built on a bare Modifier, which
    // is then chained onto the receiver. The state is written through `v_2.z` under entry 18 of
    // `z_2.a`.
    return f2_2.a(
            this,
            f2_2.a_6,
            f2_2.a(
                    Modifier,
                    f2_2.a_6,
                    o_2.b(
                            f_2.b(
                                    Modifier,
                                    interactionSource,
                                    indication,
                                    enabled,
                                    role,
                                    onClick,
                                    8
                            ),
                            false
                    ) { receiver: c0_2 ->
                        v_2.z.a(receiver, z_2.a[18], state)
                    }
            )
    )
}
