/*
 * Declares the two rotary scroll callbacks a node answers, a pre pass and a main pass, each
 * returning a Boolean.
 */
package androidx.compose.ui.input.rotary

import androidx.compose.ui.Modifier

interface RotaryInputModifierNode : Modifier.Element {

    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
