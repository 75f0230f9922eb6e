package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import q2.c0_2
import q2.h_2
import q2.i_2

/** Links the scope to both edges of [targetRef]. */
class ChainedEdgeConstraints(private val targetRef: i_2) : (h_2) -> Unit {
    /**
     * Identical to BarrierEdgeConstraints: scope.g takes targetRef.e and scope.e takes
     * targetRef.c.
     */
    override fun invoke(scope: h_2) {
        c0_2.a(scope.g, targetRef.e, 0.0f, 6)
        c0_2.a(scope.e, targetRef.c, 0.0f, 6)
    }
}
