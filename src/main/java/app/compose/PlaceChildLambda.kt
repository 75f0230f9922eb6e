/*
 * Places a single child inside a row or column layout. The type of crossAxisAlignmentLine chooses
 * which axis gets the computed offset; the other axis gets 0.
 */
package app.compose

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Placeable

class PlaceChildLambda(
    private val crossAxisAlignmentLine: AlignmentLine?,
    private val orientation: Float,
    private val startOffset: Int,
    private val layoutWidth: Int,
    private val layoutDirection: Int,
    private val placeable: Placeable,
    private val layoutHeight: Int
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // A NaN offset is unspecified: the child is then placed from the far edge
        val crossAxis = if (crossAxisAlignmentLine is HorizontalAlignmentLine) 0 else with(
            orientation.isNaN()
        ) {
            if (!this) {
                startOffset
            } else {
                layoutWidth - layoutDirection - placeable.width
            }
        }
        // A HorizontalAlignmentLine applies the same rule vertically, using layoutHeight and the
        // placeable's height.
        val mainAxis =
            if (crossAxisAlignmentLine is HorizontalAlignmentLine) {
                if (!orientation.isNaN()) {
                    startOffset
                } else {
                    layoutHeight - layoutDirection - placeable.height
                }
            } else {
                0
            }
        // placeRelative mirrors x in right-to-left layouts.
        with(placementScope) { placeable.placeRelative(crossAxis, mainAxis) }
    }
}
