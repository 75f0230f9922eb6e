/*
 * Defines an abstract pointer-input node that passes every pointer event and cancellation to a
 * delegated suspending pointer-input node, whose handler runs the subclass's u1. t1 passes the
 * press offset, the interaction source, the shared a_3 press state and the delay check v to
 * pointerInputCoroutine, and does nothing when no interaction source is set. The delay check reads
 * a modifier local first and walks the Android view parents only when that local is false.
 */
package androidx.compose.foundation

import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.ui.platform.u0_2
import app.compose.icon.PointerEvent
import app.compose.icon.PointerEventPass
import app.compose.icon.PointerInputScope
import app.compose.icon.SuspendingPointerInputModifierNode
import app.compose.icon.SuspendingPointerInputModifierNodeImpl
import app.compose.ui.CompositionLocalConsumerModifierNode
import app.compose.ui.DelegatingNode
import app.compose.ui.PointerInputModifier
import app.compose.ui.currentValueOf
import app.compose.ui.modifier.ModifierLocalConsumer
import app.compose.unit.IntSize
import app.geometry.Offset
import app.gestures.PressGestureScope
import app.interaction.InteractionSource
import kotlinx.coroutines.coroutineScope

/**
 * Pointer input node for clickable elements; subclasses handle the pointer input in [u1].
 */
abstract class b_2(
    var p: Boolean,
    var q: InteractionSource?,
    var r: () -> Unit,
    val t: a_2.a_3
) : DelegatingNode(), ModifierLocalConsumer, CompositionLocalConsumerModifierNode, PointerInputModifier {

    // Whether a press should be delayed: inside a scrollable container, or when a parent
    // view delays its children's pressed state.
    val v: () -> Boolean = {
        if (readModifierLocal(androidx.compose.foundation.gestures.a_2.c)) {
            true
        } else {
            // The walk starts at the parent of the composition-local value, so that value itself
            // is never checked, and it ends at the first ancestor that is not a ViewGroup.
            var parent: ViewParent? = currentValueOf(u0_2.f_4).parent
            var delaysPress = false
            while (parent != null && parent is ViewGroup) {
                if (parent.shouldDelayChildPressedState()) {
                    delaysPress = true
                    break
                }
                parent = parent.parent
            }
            delaysPress
        }
    }

    /**
     * Delegation makes the inner node part of this node's chain, and its handler calls u1, so
     * subclasses write only the gesture logic.
     */
    val w_3: SuspendingPointerInputModifierNode = delegate(
        SuspendingPointerInputModifierNodeImpl {
            u1()
        }
    )

    abstract suspend fun PointerInputScope.u1()

    final override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        w_3.onPointerEvent(pointerEvent, pass, bounds)
    }

    final override fun onCancelPointerInput() {
        w_3.onCancelPointerInput()
    }

    suspend fun PressGestureScope.t1(offset: Offset) {
        val interactionSourceVal = q
        if (interactionSourceVal != null) {
            val pressState = t
            val isPressedDelayed = v
            // coroutineScope keeps t1 suspended until pointerInputCoroutine and any coroutines it
            // starts in this scope have finished.
            coroutineScope {
                pointerInputCoroutine(this@t1, offset, interactionSourceVal, pressState, isPressedDelayed)
            }
        }
    }
}
