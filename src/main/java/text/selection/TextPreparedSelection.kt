/*
 * Prepares caret edits for a text field value by handing its text and selection to the snap logic
 * it extends. It builds edit commands and moves the caret by whole lines using the text layout.
 * For a vertical move it takes the caret's point in the layout, shifts it by the inner field's
 * height times a line count, and maps the point back through the offset mapping into an
 * original-text offset.
 */
package text.selection

import app.util2.TextLayoutResultInfo
import geometry.Point
import geometry.PointFactory
import ime.actions.CommitTextCommand
import ime.actions.EditCommand
import ime.actions.OffsetMapping
import ime.actions.SetSelectionCommand
import ime.actions.TextFieldValue

internal class TextPreparedSelection(
    val textFieldValue: TextFieldValue,
    offsetMapping: OffsetMapping,
    val layoutResult: TextLayoutResultInfo?,
    state: SelectionState,
) : SnapHelper<TextPreparedSelection>(
    text = textFieldValue.text,
    selection = textFieldValue.selection,
    layoutResult = layoutResult?.layout,
    offsetMapping = offsetMapping,
    state = state,
) {
    /**
     * With a collapsed selection, only the fallback's command is returned, or null if it gives
     * none. Otherwise the selected text is replaced by an empty commit and the caret is collapsed
     * at selection.caretOf.
     */
    fun selectionOrDefault(or: TextPreparedSelection.() -> EditCommand?) =
        if (selection.isCollapsed) {
            or.invoke(this)?.let { listOf(it) }
        } else {
            listOf(
                CommitTextCommand("", 0),
                SetSelectionCommand(
                    start = selection.caretOf,
                    end = selection.caretOf,
                ),
            )
        }

    fun calculateVerticalOffset(layoutInfo: TextLayoutResultInfo, linesCount: Int): Int {
        // Bounds of the inner text field within its container; its height is the step per line
        val boxInWindow = layoutInfo
            .coordinates
            ?.let { inner -> layoutInfo.containerCoordinates?.localBoundingBoxOf(inner, true) }
            ?: Point.ZERO

        val caretRect = layoutInfo
            .layout
            .getPointAt(offsetMapping.originalToTransformed(textFieldValue.selection.toTextOffset))

        // For example, a height of 20, a linesCount of -1 and a caret y of 45 give y = 25, one
        // step above the caret.
        val y = boxInWindow.size.height * linesCount + caretRect.y

        val transformedOffset =
            layoutInfo.layout.offsetForPosition(PointFactory.create(x = caretRect.x, y = y))

        return offsetMapping.transformedToOriginal(
            offset = transformedOffset
        )
    }

    internal fun moveUp() {
        // Empty text or a missing layout leaves the selection as it is.
        if (text.isNotEmpty()) {
            layoutResult?.let {
                val offset = calculateVerticalOffset(it, -1)
                setSelection(offset, offset)
            }
        }
    }

    internal fun moveDown() {
        if (text.isNotEmpty()) {
            layoutResult?.let {
                val offset = calculateVerticalOffset(it, 1)
                setSelection(offset, offset)
            }
        }
    }
}
