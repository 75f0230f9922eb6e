/*
 * Constraint block for the optional top stop item. It is pinned to the parent's top, and its
 * bottom links to the top of the given reference, which the caller passes as the end item.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class TripDetailsTopConstraints(
    private val referenceLayout: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(anchor = referenceLayout.top)
            end.linkTo(anchor = parent.end)
            start.linkTo(anchor = anchor)
            // The parent top anchors the upper end of the whole column.
            top.linkTo(anchor = parent.top)
            width = Dimension.fillToConstraints
        }
    }
}
