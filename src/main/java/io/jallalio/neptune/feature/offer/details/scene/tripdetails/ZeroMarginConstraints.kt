/*
 * Pins an element between a vertical barrier and the parent's end horizontally and between
 * siblingRef and targetRef vertically, when invoked on a constraint scope.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Links the scope to [targetRef], the parent, [barrier] and [siblingRef] without margins. */
class ZeroMarginConstraints(
    private val targetRef: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
    private val siblingRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(targetRef.top)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(barrier)
        // Without a margin the top lines up exactly with siblingRef's bottom, e.g. both at 48dp.
        scope.top.linkTo(siblingRef.bottom)
        // Width spans barrier to parent end: barrier at 140dp in a 320dp parent gives 180dp.
        scope.width = Dimension.fillToConstraints
    }
}
