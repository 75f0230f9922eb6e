/*
 * Computes a size on demand: the provider function is applied to the density, and f_2.f combines
 * the stored and new sizes only when g_2.b accepts both; otherwise f_2.e is returned.
 */
package app.overscroll

import b1.f_2
import b1.g_2
import app.compose.runtime.w1_2
import m2.c_2
import kotlin.jvm.functions.Function1

class ClampedSizeBlock(
    private val density: c_2,
    private val sizeProvider: w1_2<Function1<c_2, f_2>>,
    private val sizeState: w1_2<f_2>
) : () -> Any {
    override fun invoke(): Any {
        val size = sizeProvider.value.invoke(density).a
        val hasPreviousSize = g_2.b(sizeState.value.a)

        return f_2(
            if (hasPreviousSize && g_2.b(size)) {
                f_2.f(sizeState.value.a, size)
            } else {
                f_2.e
            }
        )
    }
}
