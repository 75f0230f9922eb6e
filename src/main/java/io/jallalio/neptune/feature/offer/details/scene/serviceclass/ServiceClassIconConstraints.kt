package io.jallalio.neptune.feature.offer.details.scene.serviceclass

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Only bottomAnchor is passed in; the other three links all go to h.parent.
 */
class ServiceClassIconConstraints(
    val bottomAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(h: ConstrainScope) {
        val parent = h.parent
        h.bottom.linkTo(parent.bottom)
        h.end.linkTo(parent.end)
        h.start.linkTo(bottomAnchor)
        h.top.linkTo(parent.top)
    }
}
