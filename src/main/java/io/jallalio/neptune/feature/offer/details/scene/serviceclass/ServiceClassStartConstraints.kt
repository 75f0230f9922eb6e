package io.jallalio.neptune.feature.offer.details.scene.serviceclass

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Holds reference and topAnchor; each invoke links h to both and to h.parent, then fills the width.
 */
class ServiceClassStartConstraints(
    val reference: ConstrainedLayoutReference,
    val topAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(h: ConstrainScope) {
        // Every link passes 0.0f with 6; reference only feeds the bottom, and h.parent feeds the start and top.
        h.bottom.linkTo(reference.top)
        h.end.linkTo(topAnchor)
        val parent = h.parent
        val parentStart = parent.start
        h.start.linkTo(parentStart)
        h.top.linkTo(parent.top)
        h.width = Dimension.fillToConstraints
    }
}
