/*
 * Defines an abstract clickable node that sends pointer events and cancellation to the b_2 node
 * from u1 and turns Enter and D-pad center keys into press interactions and clicks. Key presses
 * are stored in t by key id, so a repeated key down while the key is held emits nothing and
 * returns false. t1 cancels all tracked presses and runs on detach and from v1.
 */
package androidx.compose.foundation

import android.view.KeyEvent
import app.compose.icon.PointerEvent
import app.compose.icon.PointerEventPass
import app.compose.ui.DelegatingNode
import app.compose.ui.PointerInputModifier
import app.compose.unit.IntSize
import app.geometry.Offset
import app.interaction.InteractionSource
import app.interaction.PressInteraction
import app.key.KeyId
import app.key.KeyInputModifier
import app.key.keyEventType
import app.key.keyIdOf
import kotlinx.coroutines.launch

abstract class a_2(
    var interactionSource: InteractionSource,
    var q: Boolean,
    var onClick: () -> Unit
) : DelegatingNode(), PointerInputModifier, KeyInputModifier {

    abstract fun u1(): b_2

    val t = a_3()

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        u1().onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onPreKeyEvent(event: KeyEvent) = false

    override fun onKeyEvent(event: KeyEvent): Boolean {
        if (q) {
            // Event type 2 is a key down and 1 a key up; only these keys count as a click.
            val keyCode = (keyIdOf(event) shr 32).toInt()
            val isClickKey = keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                    keyCode == KeyEvent.KEYCODE_ENTER ||
                    keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
            if (keyEventType(event) == 2 && isClickKey) {
                if (!t.a.containsKey(KeyId(keyIdOf(event)))) {
                    // The press uses the offset kept in t.c, which starts as Offset.Unspecified.
                    val interaction = PressInteraction.Press(t.c)
                    t.a[KeyId(keyIdOf(event))] = interaction
                    // Emission is launched because emit suspends, while onKeyEvent has to return
                    // at once.
                    coroutineScope.launch {
                        interactionSource.emit(interaction)
                    }
                    return true
                } else {
                    return false
                }
            } else if (keyEventType(event) == 1 && isClickKey) {
                val pressInteraction = t.a.remove(KeyId(keyIdOf(event)))
                if (pressInteraction != null) {
                    coroutineScope.launch {
                        interactionSource.emit(PressInteraction.Release(pressInteraction))
                    }
                }
                onClick()
                return true
            }
        }
        return false
    }

    override fun onCancelPointerInput() {
        u1().onCancelPointerInput()
    }

    override fun onDetach() {
        t1()
    }

    // Cancels the pending press and all key presses, then forgets them.
    fun t1() {
        // tryEmit is used because t1 is called from non-suspending callbacks such as onDetach; its
        // result is ignored.
        t.b?.let { interactionSource.tryEmit(PressInteraction.Cancel(it)) }
        t.a.forEach {
            interactionSource.tryEmit(PressInteraction.Cancel(it.value))
        }
        t.b = null
        t.a.clear()
    }

    /**
     * Updates the node's parameters, cancelling pending presses when the interaction source
     * changes or the node gets disabled.
     */
    fun v1(
        interactionSource: InteractionSource,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        if (this.interactionSource != interactionSource) {
            // Presses are cancelled on the old source before the switch, so that source is not
            // left with a press that never ends.
            t1()
            this.interactionSource = interactionSource
        }
        if (this.q != enabled) {
            if (!enabled) t1()
            this.q = enabled
        }
        this.onClick = onClick
    }

    /**
     * b holds one press that t1 cancels, and a maps key ids to key presses.
     */
    class a_3 {
        var b: PressInteraction.Press? = null
        val a = mutableMapOf<KeyId, PressInteraction.Press>()
        var c = Offset.Unspecified
    }
}
