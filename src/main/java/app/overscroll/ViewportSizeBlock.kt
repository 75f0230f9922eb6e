/*
 * Returns g_2.b applied to the size state's current value, boxed as Any.
 */
package app.overscroll

import b1.f_2
import b1.g_2
import app.compose.runtime.h4_2

internal class ViewportSizeBlock(private val sizeState: h4_2<f_2>) : () -> Any {
    override fun invoke(): Any {
        return g_2.b(sizeState.value.a)
    }
}
