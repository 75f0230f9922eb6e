/*
 * Provides a layout modifier node that loosens the incoming minimum constraint on one axis,
 * measures the child, and clamps the result back into the original constraints. The leftover space
 * on each axis goes to alignmentCallback, which returns where the child is placed. The properties
 * are var so the node can be updated in place instead of recreated.
 */
package app.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Measures the content with its minimum size relaxed according to [direction]
 * and places it at the offset given by [alignmentCallback].
 */
class AlignmentModifier(
    var direction: Orientation,
    var matchParentSize: Boolean,
    var alignmentCallback: (IntSize, LayoutDirection) -> IntOffset
) : Modifier.Node(), LayoutModifierNode {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Vertical keeps minWidth and drops minHeight to 0; Horizontal does the opposite. When
        // matchParentSize is true, the max on the other axis becomes Infinity, so the child may
        // measure past the parent.
        val childConstraints = Constraints(
            minWidth = if (direction == Orientation.Vertical) {
                constraints.minWidth
            } else {
                0
            },
            maxWidth = if (direction != Orientation.Vertical && matchParentSize) {
                Constraints.Infinity
            } else {
                constraints.maxWidth
            },
            minHeight = if (direction == Orientation.Horizontal) {
                constraints.minHeight
            } else {
                0
            },
            maxHeight = if (direction == Orientation.Horizontal || !matchParentSize) {
                constraints.maxHeight
            } else {
                Constraints.Infinity
            }
        )
        val placeable = measurable.measure(childConstraints)
        // Clamping keeps this node within its own constraints. For a child 80 wide with minWidth
        // 200, the width is 200 and the leftover is 120. For a child 250 wide with maxWidth 200,
        // the leftover becomes -50.
        val width = placeable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)

        return layout(width, height) {
            // The callback already accounts for the layout direction, so the offset is used as is.
            placeable.place(
                alignmentCallback(IntSize(
                    width - placeable.width,
                    height - placeable.height
                ), layoutDirection)
            )
        }
    }
}
