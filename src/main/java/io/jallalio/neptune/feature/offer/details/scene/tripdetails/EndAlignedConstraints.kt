package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Links the scope to [targetRef], [barrier], the parent and [siblingRef], with a margin of 20 toward [barrier]. */
class EndAlignedConstraints(
    private val targetRef: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
    private val siblingRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(targetRef.top)
        // The 20 margin sits on the barrier link, and the final call sets the height, not the width as in
        // the sibling-margin classes.
        scope.end.linkTo(barrier, 20.dp)
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(siblingRef.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
