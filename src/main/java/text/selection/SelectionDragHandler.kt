/*
 * Turns drag gestures on a text field into caret moves kept in the shared TextSelectionState.
 * onDown sets the drag anchor from the current offset and clears the accumulated offset. onDrag
 * adds each delta, maps the resulting point through the layout and offset mapping back to an
 * original-text offset, and emits a collapsed selection there. onDown must run before onDrag so
 * that dragStart refers to the current gesture.
 */
package text.selection

import app.util2.DragObserver
import app.util2.HandleState
import geometry.Position
import text.layout.fromOffset

/**
 * Gesture handling logic for input fields
 */
internal class SelectionDragHandler(val state: TextSelectionState) : DragObserver {
    override fun onDown(position: Position) {
        state.dragStart = adjustCoordinates(state.currentOffset(true))
        state.dragPosition.value = state.dragStart
        // Clearing the offset stops deltas from an earlier gesture from shifting the new one.
        state.dragOffset = Position.Zero
        state.handleState.value = HandleState.Cursor
    }

    override fun onStart() {
        state.setHandleState(HandleState.Cursor)
        state.dragPosition.value = adjustCoordinates(state.currentOffset(true))
    }

    override fun onStop() {
        state.setHandleState(null)
        state.setShowHandles(null)
    }

    override fun onCancel() {}
    override fun onUp() {
        state.setHandleState(null)
        state.setShowHandles(null)
    }

    override fun onDrag(delta: Position) {
        // Deltas add up relative to dragStart; moves of (5,0) then (3,2) give dragOffset (8,2).
        state.dragOffset += delta
        // Without a text layout the offset still grows, but the selection stays unchanged.
        state.textFieldState?.layoutResult?.layout?.let { layoutResult ->
            val currentDragPosition = state.dragStart + state.dragOffset
            state.dragPosition.value = currentDragPosition
            val offset = state.offsetMapping.transformedToOriginal(
                layoutResult.offsetForPosition(
                    position = state.dragPosition.value!!
                )
            )
            val newSelection = offset fromOffset offset
            // Returning early when the caret has not moved skips the haptic feedback and a
            // redundant value change.
            if (newSelection == state.currentValue().selection) return
            state.hapticCommand?.perform()
            state.onValueChange(
                TextSelectionState.withSelection(
                    text = state.currentValue().text,
                    selection = newSelection,
                )
            )
        }
    }
}
