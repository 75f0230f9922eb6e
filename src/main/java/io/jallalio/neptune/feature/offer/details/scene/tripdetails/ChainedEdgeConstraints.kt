package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Links the scope to both edges of [targetRef]. */
class ChainedEdgeConstraints(private val targetRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Identical to BarrierEdgeConstraints: the bottom takes targetRef's bottom and the top
     * takes targetRef's top.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(targetRef.bottom)
        scope.top.linkTo(targetRef.top)
    }
}
