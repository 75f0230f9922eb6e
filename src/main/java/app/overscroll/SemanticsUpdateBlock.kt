/*
 * Fills scroll semantics for overscroll: it marks entry 6 of z_2.a true, publishes suppliers for
 * the max and current offsets under entry 9 when reversed or entry 8 otherwise, and adds a scroll
 * action only when enabled.
 */
package app.overscroll

import rj0.f0_2
import w1.a_2
import w1.c0_2
import w1.j_2
import w1.k_2
import w1.v_2
import w1.z_2

internal class SemanticsUpdateBlock(
    private val vertical: Boolean,
    private val reverse: Boolean,
    private val enabled: Boolean,
    private val overscrollState: ScrollState,
    private val scope: f0_2
) : (c0_2) -> Unit {
    override fun invoke(semantics: c0_2) {
        val properties = z_2.a
        v_2.l.a(semantics, properties[6], true)
        // Both blocks read the state when they are invoked, not when this range is built.
        val max = j_2(
            MaxOverscrollOffsetBlock(overscrollState),
            OverscrollOffsetBlock(overscrollState),
            vertical
        )
        if (reverse) {
            v_2.p.a(semantics, properties[9], max)
        } else {
            v_2.o.a(semantics, properties[8], max)
        }
        if (enabled) {
            val scrollAction = ScrollActionBlock(scope, reverse, overscrollState)
            semantics.b(k_2.d, a_2(null, scrollAction))
        }
    }
}
