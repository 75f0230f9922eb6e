/*
 * Holds a row or column's measured size, start offset, spacing and each child's main-axis
 * position.
 */
package app.compose

class RowColumnMeasureResult(
    val width: Int,
    val height: Int,
    val startOffset: Int,
    val spacing: Int,
    val mainAxisPositions: IntArray
)
