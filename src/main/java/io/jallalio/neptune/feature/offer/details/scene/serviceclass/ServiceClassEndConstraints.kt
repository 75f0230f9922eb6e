package io.jallalio.neptune.feature.offer.details.scene.serviceclass

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Mirrors ServiceClassStartConstraints with the sides swapped: the bottom goes to the parent's bottom and the
 * top to reference's bottom.
 */
class ServiceClassEndConstraints(
    val reference: ConstrainedLayoutReference,
    val topAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(h: ConstrainScope) {
        val parent = h.parent
        // Like the other links, this passes 0.0f with 6; only topAnchor comes from outside h.
        h.bottom.linkTo(parent.bottom)
        h.end.linkTo(topAnchor)
        h.start.linkTo(parent.start)
        h.top.linkTo(reference.bottom)
        h.width = Dimension.fillToConstraints
    }
}
