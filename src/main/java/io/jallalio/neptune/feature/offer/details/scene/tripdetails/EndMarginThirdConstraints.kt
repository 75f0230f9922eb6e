/*
 * Supplies constraints that box an element between a vertical barrier and the parent's end
 * horizontally, and between siblingRef below and targetRef above, for use in a ConstraintLayout.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Links the scope to [targetRef], the parent, [barrier] and [siblingRef], with a margin of 16 toward [siblingRef]. */
class EndMarginThirdConstraints(
    private val targetRef: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
    private val siblingRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(targetRef.top)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(barrier)
        // With margin 16, the element starts 16dp under siblingRef's bottom; a bottom at 24dp
        // yields a top at 40dp.
        scope.top.linkTo(siblingRef.bottom, 16.dp)
        // Width is the barrier-to-parent-end gap; barrier at 150dp in a 320dp parent gives 170dp.
        scope.width = Dimension.fillToConstraints
    }
}
