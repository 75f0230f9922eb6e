package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class TripDetailsHeaderConstraints(
    val reference: ConstrainedLayoutReference,
    val topAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    /**
     * Top and bottom come from reference, the end from topAnchor and the start from h.parent.
     */
    override fun invoke(h: ConstrainScope) {
        h.bottom.linkTo(reference.bottom)
        // This is the only link here with a non-zero value, 20 dp.
        h.end.linkTo(topAnchor, 20.dp)
        val parentStart = h.parent.start
        h.start.linkTo(parentStart)
        h.top.linkTo(reference.top)
    }
}
