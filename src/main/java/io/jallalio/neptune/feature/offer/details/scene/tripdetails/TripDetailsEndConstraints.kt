/*
 * Constraint block for the always-present end stop item. Its top sits 2dp below the top item, and
 * its bottom links to the bottom item's top. Horizontally it spans from the guideline to the
 * parent's end.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class TripDetailsEndConstraints(
    private val referenceLayout: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val secondaryLayout: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(anchor = referenceLayout.top)
            end.linkTo(anchor = parent.end)
            start.linkTo(anchor = anchor)
            // Only this block adds a margin; the bottom item's link to this item has none.
            top.linkTo(
                anchor = secondaryLayout.bottom,
                margin = 2.dp,
            )
            width = Dimension.fillToConstraints
        }
    }
}
