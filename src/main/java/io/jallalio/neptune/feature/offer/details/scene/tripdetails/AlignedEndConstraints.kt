package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import q2.b0_2
import q2.c0_2
import q2.h_2
import q2.i0_2
import q2.i_2
import q2.k_2
import q2.x_2

/** Links the scope to [targetRef], [barrier], the parent and [siblingRef], with a margin of 20 toward [barrier]. */
class AlignedEndConstraints(
    private val targetRef: i_2,
    private val barrier: k_2.b_2,
    private val siblingRef: i_2,
) : (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        c0_2.a(scope.g, targetRef.c, 0.0f, 6)
        i0_2.a(scope.f, barrier, 20f, 4)
        i0_2.a(scope.d, scope.c.b, 0.0f, 6)
        c0_2.a(scope.e, siblingRef.e, 0.0f, 6)
        // Same as AlignedSpacerConstraints without the scope.b call, so only scope.a is set after
        // the 20-margin barrier link.
        scope.a(b0_2(x_2.d))
    }
}
