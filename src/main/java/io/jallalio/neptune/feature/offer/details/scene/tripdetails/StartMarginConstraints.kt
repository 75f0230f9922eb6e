/*
 * Constrains an element to sit between siblingRef's bottom and targetRef's top while spanning from
 * a vertical barrier to the parent's end, applied by invoking it with a scope.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Links the scope to [targetRef], the parent, [barrier] and [siblingRef], with a margin of 2 toward [siblingRef]. */
class StartMarginConstraints(
    private val targetRef: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
    private val siblingRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(targetRef.top)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(barrier)
        // Only the top link carries a margin; a sibling bottom at 30dp puts the top at 32dp.
        scope.top.linkTo(siblingRef.bottom, 2.dp)
        // Width takes the barrier-to-parent-end gap: barrier at 110dp in a 350dp parent gives
        // 240dp.
        scope.width = Dimension.fillToConstraints
    }
}
