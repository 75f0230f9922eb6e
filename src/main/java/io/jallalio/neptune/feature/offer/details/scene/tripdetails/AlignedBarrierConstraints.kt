package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/** Links the scope to both edges of [targetRef], to the parent and to [barrier] with a margin of 20. */
class AlignedBarrierConstraints(
    private val targetRef: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Unlike the other 20-margin classes, both targetRef edges are linked here and no width or
        // height follows.
        scope.bottom.linkTo(targetRef.bottom)
        scope.end.linkTo(barrier, 20.dp)
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(targetRef.top)
    }
}
