/*
 * Applies a requested selection range to a text field. It maps the offsets back to original text
 * coordinates unless they are raw. It rejects the request when the field is disabled, the range is
 * unchanged or an end is out of bounds. It then updates handle state and hands a value with the
 * same text and the new range to the field state's value-change handler. It returns true only when
 * that handler was called.
 */
package app.util2

import ime.actions.OffsetMapping
import ime.actions.TextFieldValue
import text.layout.TextRange
import text.selection.TextPreparedSelectionState

internal class SelectionRangeHandler(
    private val textFieldState: TextFieldState,
    private val state: TextPreparedSelectionState,
    private val offsetMapping: OffsetMapping,
    private val value: TextFieldValue,
    private val enabled: Boolean
) : Function3<Int, Int, Boolean, Boolean> {
    override fun invoke(start: Int, end: Int, isRaw: Boolean): Boolean {
        // Transformed offsets go through offsetMapping.toOriginal, while raw offsets are used as
        // given; both ends are mapped before any check runs.
        val originalStart = if (isRaw) start else offsetMapping.toOriginal(start)
        val originalEnd = if (isRaw) end else offsetMapping.toOriginal(end)

        if (!this.enabled) {
            return false
        }

        // The comparison is order-sensitive, so a reversed range such as (end, start) of the
        // current selection is not treated as unchanged.
        if (originalStart == this.value.selection.start && originalEnd == this.value.selection.end) {
            return false
        }

        val lower = originalStart.coerceAtMost(originalEnd)
        // Both ends must lie within 0..text.length whatever their order. For example, with text of
        // length 4, the range (2, 6) fails here, clears ignoreNextChange, removes the handles and
        // returns false.
        if (lower < 0 || originalStart.coerceAtLeast(originalEnd) > this.value.text.length) {
            this.state.textFieldState?.ignoreNextChange = false
            this.state.setHandleState(HandleState.None)
            return false
        }

        // Decide if we collapse handles or not.
        // If the change is “raw” or the selection is empty, we remove handles.
        if (isRaw || originalStart == originalEnd) {
            this.state.textFieldState?.ignoreNextChange = false
            this.state.setHandleState(HandleState.None)
        } else {
            // A non-raw, non-empty range keeps its handles and leaves the rest to the
            // prepared-selection state's collapseSelection.
            this.state.collapseSelection()
        }

        // Finally notify the TextFieldState about the new selection
        this@SelectionRangeHandler.textFieldState.onValueChangeHandler.invoke(
            TextFieldValue(
                text = this@SelectionRangeHandler.value.text,
                selection = TextRange(originalStart, originalEnd)
            )
        )
        // True tells the caller that the range was accepted and forwarded, even when the value
        // callback does nothing with it.
        return true
    }
}
