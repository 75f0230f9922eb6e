/*
 * Connects nested scrolling to a ScrollController held in Compose state. A pre-scroll consumes
 * nothing and only flags a fling when the source is Fling. A post-scroll passes leftover scroll to
 * the controller's decay layers unless the connection is disabled or the layers are blocked. A
 * post-fling lets the controller fling. It then always clears the flinging flag, so the flag
 * brackets one fling.
 */
package app.scroll

import app.common.Velocity
import app.compose.runtime.ComposeState
import app.compose.runtime.MutableComposeState
import app.geometry.Offset
import app.nestedscroll.NestedScrollConnection
import app.nestedscroll.NestedScrollSource

internal class StateNestedScrollConnection(
    state: MutableComposeState<ScrollController>,
    private val enabled: Boolean
) : NestedScrollConnection {
    /**
     * The mutable state from the constructor is kept only as a read-only ComposeState. The
     * controller can be read but not replaced here.
     */
    private val state: ComposeState<ScrollController> = state

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.Fling) {
            state.value.flinging.value = true
        }
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // A disabled connection consumes nothing after scrolling, so all leftover scroll goes back
        // to the parent.
        return if (enabled) {
            val controller = state.value
            val layers = controller.decay
            if (layers.isBlocked()) {
                Offset.Zero
            } else {
                // The delta is flipped into and back out of the controller's direction.
                val delta = controller.toFloatDelta(available)
                val reverse = controller.reverseDirection
                // If the direction is reversed, the delta is negated before the layers consume it.
                // The consumed amount is negated again, so the result keeps the caller's sign.
                val consumedDelta = layers.consume(if (reverse) delta * -1 else delta)
                controller.toOffset(if (reverse) consumedDelta * -1 else consumedDelta)
            }
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return (if (enabled) {
            // The result is the available velocity minus whatever the controller's fling returns.
            available - state.value.fling(available)
        } else {
            Velocity.Zero
        }).also {
            // This runs in the also block whether the connection is enabled or not, so the flag
            // set in onPreScroll is reset.
            state
                .value.flinging.value = false
        }
    }
}
