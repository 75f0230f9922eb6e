package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import q2.c0_2
import q2.h_2
import q2.i0_2
import q2.i_2
import q2.k_2

/** Links the scope to both edges of [targetRef], to the parent and to [barrier] with a margin of 20. */
class AlignedBarrierConstraints(
    private val targetRef: i_2,
    private val barrier: k_2.b_2,
) : (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        // Unlike the other 20-margin classes, both targetRef edges are linked here and no scope.a
        // or scope.b call follows.
        c0_2.a(scope.g, targetRef.e, 0.0f, 6)
        i0_2.a(scope.f, barrier, 20f, 4)
        i0_2.a(scope.d, scope.c.b, 0.0f, 6)
        c0_2.a(scope.e, targetRef.c, 0.0f, 6)
    }
}
