package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
 * Links the scope to [targetRef], the parent, [barrier] and [siblingRef], with a margin of 2 toward [siblingRef].
 * Its visibility state depends on whether [labelText] is blank.
 */
class OptionalLabelConstraints(
    private val targetRef: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
    private val siblingRef: ConstrainedLayoutReference,
    private val labelText: String,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(targetRef.top)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(barrier)
        scope.top.linkTo(siblingRef.bottom, 2.dp)
        scope.width = Dimension.fillToConstraints
        // isBlank treats whitespace-only text as blank, so such a label selects Visibility.Gone just like
        // an empty one; any visible character selects Visibility.Visible.
        val state = if (!labelText.isBlank()) Visibility.Visible else Visibility.Gone
        scope.visibility = state
    }
}
