package app.offer.tripdetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Constraints of the row's empty spacer text. */
class BottomConstraints(
    @JvmField val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Start and top follow anchorRef with zero margin. Then the width fills the
     * constraints.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(anchorRef.start)
        constrainScope.top.linkTo(anchorRef.top)
        constrainScope.width = Dimension.fillToConstraints
    }
}
