package app.offer.tripdetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Constraints of the row's icon. */
class TopRowConstraints(
    @JvmField val startRef: ConstrainedLayoutReference,
    @JvmField val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Bottom and top link to startRef, the end to endRef and the start to the parent. All
     * margins are zero.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(startRef.bottom)
        constrainScope.end.linkTo(endRef.start)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(startRef.top)
    }
}
