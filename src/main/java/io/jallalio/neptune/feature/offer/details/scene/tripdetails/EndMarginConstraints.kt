package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import q2.b0_2
import q2.c0_2
import q2.h_2
import q2.i0_2
import q2.i_2
import q2.k_2
import q2.x_2

/** Links the scope to [targetRef], the parent, [barrier] and [siblingRef], with a margin of 16 toward [siblingRef]. */
class EndMarginConstraints(
    private val targetRef: i_2,
    private val barrier: k_2.b_2,
    private val siblingRef: i_2,
) : (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        // Only the link toward siblingRef carries a margin, 16; the other three links use 0, so
        // spacing changes belong on that call.
        c0_2.a(scope.g, targetRef.c, 0.0f, 6)
        i0_2.a(scope.f, scope.c.d, 0.0f, 6)
        i0_2.a(scope.d, barrier, 0.0f, 6)
        c0_2.a(scope.e, siblingRef.e, 16f, 4)
        scope.b(b0_2(x_2.d))
    }
}
