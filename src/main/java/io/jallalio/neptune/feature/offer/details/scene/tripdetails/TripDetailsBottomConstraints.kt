/*
 * Constraint block for the bottom stop item, which sits vertically between the end item above and
 * the bottom padding below, spanning horizontally from the guideline to the parent's end.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class TripDetailsBottomConstraints(
    private val referenceLayout: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val secondaryLayout: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(anchor = referenceLayout.top)
            end.linkTo(anchor = parent.end)
            start.linkTo(anchor = anchor)
            top.linkTo(anchor = secondaryLayout.bottom)
            // The width fills the whole span between the guideline and the parent end, rather than
            // following the content width.
            width = Dimension.fillToConstraints
        }
    }
}
