/*
 * Positions an element in a ConstraintLayout between a vertical barrier and the parent's end, and
 * between siblingRef's bottom and targetRef's top, when invoked on its scope.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Links the scope to [targetRef], the parent, [barrier] and [siblingRef], with a margin of 16 toward [siblingRef]. */
class EndMarginConstraints(
    private val targetRef: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
    private val siblingRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(targetRef.top)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(barrier)
        // Here the margin sits on the top link only, so a sibling bottom at 80dp gives a top at
        // 96dp.
        scope.top.linkTo(siblingRef.bottom, 16.dp)
        // Width fills the span from barrier to parent end, e.g. 360dp minus a 100dp barrier gives
        // 260dp.
        scope.width = Dimension.fillToConstraints
    }
}
