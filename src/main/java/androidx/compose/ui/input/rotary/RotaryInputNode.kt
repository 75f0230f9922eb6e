/*
 * A modifier node that hands each rotary scroll event to whichever of its two replaceable lambdas
 * is set, for the pre pass or the main pass.
 */
package androidx.compose.ui.input.rotary

import androidx.compose.ui.Modifier

internal class RotaryInputNode(
    var onRotaryScrollEvent: ((RotaryScrollEvent) -> Boolean)?,
    var onPreRotaryScrollEvent: ((RotaryScrollEvent) -> Boolean)?
) : Modifier.Node(), RotaryInputModifierNode {
    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        // When that lambda is null, the event is answered with false.
        return onPreRotaryScrollEvent?.invoke(event) ?: false
    }

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return onRotaryScrollEvent?.invoke(event) ?: false
    }
}
