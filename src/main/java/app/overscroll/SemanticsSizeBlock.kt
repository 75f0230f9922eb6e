/*
 * Stores an OffsetStateBlock wrapping the size state under OffsetSemantics.key in the semantics
 * receiver.
 */
package app.overscroll

import b1.f_2
import app.compose.runtime.h4_2
import w1.c0_2

internal class SemanticsSizeBlock(private val sizeState: h4_2<f_2>) : (c0_2) -> Unit {
    override fun invoke(semantics: c0_2) {
        semantics.b(OffsetSemantics.key, OffsetStateBlock(sizeState))
    }
}
