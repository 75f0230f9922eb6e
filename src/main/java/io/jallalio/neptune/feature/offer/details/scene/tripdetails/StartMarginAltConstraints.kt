/*
 * Places an element just under siblingRef and above targetRef, spanning horizontally from a
 * vertical barrier to the parent's end, as a constraint block run on its scope.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Links the scope to [targetRef], the parent, [barrier] and [siblingRef], with a margin of 2 toward [siblingRef]. */
class StartMarginAltConstraints(
    private val targetRef: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
    private val siblingRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(targetRef.top)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(barrier)
        // A 2dp gap keeps the top close to siblingRef; a sibling bottom at 50dp gives a top at
        // 52dp.
        scope.top.linkTo(siblingRef.bottom, 2.dp)
        // Width fills barrier to parent end, e.g. barrier at 90dp in a 300dp parent gives 210dp.
        scope.width = Dimension.fillToConstraints
    }
}
