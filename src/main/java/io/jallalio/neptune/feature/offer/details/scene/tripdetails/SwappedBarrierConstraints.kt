package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Links the scope to the parent, [barrier] and [targetRef], with a margin of 2 toward [targetRef]. */
class SwappedBarrierConstraints(
    private val targetRef: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Both parent links read from this one captured scope.parent; targetRef only anchors the top,
        // with margin 2.
        val parent = scope.parent
        scope.bottom.linkTo(parent.bottom)
        scope.end.linkTo(parent.end)
        scope.start.linkTo(barrier)
        scope.top.linkTo(targetRef.bottom, 2.dp)
        scope.width = Dimension.fillToConstraints
    }
}
