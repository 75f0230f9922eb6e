package app.offer.tripdetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Constraints of the row's label text. */
class MiddleConstraints(
    @JvmField val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.bottom.linkTo(parent.bottom)
        constrainScope.end.linkTo(parent.end)
        // Only this link has a margin: 8 dp from anchorRef's end.
        constrainScope.start.linkTo(anchorRef.end, 8.dp)
        constrainScope.top.linkTo(parent.top)
        constrainScope.width = Dimension.fillToConstraints
    }
}
