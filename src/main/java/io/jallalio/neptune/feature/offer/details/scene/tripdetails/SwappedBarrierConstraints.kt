package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import q2.b0_2
import q2.c0_2
import q2.h_2
import q2.i0_2
import q2.i_2
import q2.k_2
import q2.x_2

/** Links the scope to the parent, [barrier] and [targetRef], with a margin of 2 toward [targetRef]. */
class SwappedBarrierConstraints(
    private val targetRef: i_2,
    private val barrier: k_2.b_2,
) : (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        // Both parent links read from this one captured scope.c; targetRef only anchors scope.e,
        // with margin 2.
        val parent = scope.c
        c0_2.a(scope.g, parent.e, 0.0f, 6)
        i0_2.a(scope.f, parent.d, 0.0f, 6)
        i0_2.a(scope.d, barrier, 0.0f, 6)
        c0_2.a(scope.e, targetRef.e, 2f, 4)
        scope.b(b0_2(x_2.d))
    }
}
