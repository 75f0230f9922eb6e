package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import q2.b0_2
import q2.c0_2
import q2.h_2
import q2.i0_2
import q2.i_2
import q2.k_2
import q2.x_2

/** Links the scope to [targetRef], the parent, [barrier] and [siblingRef], with a margin of 2 toward [siblingRef]. */
class StartMarginAltConstraints(
    private val targetRef: i_2,
    private val barrier: k_2.b_2,
    private val siblingRef: i_2,
) : (h_2) -> Unit {
    /**
     * Same body as StartMarginConstraints, with 2 toward siblingRef; the two copies are separate,
     * so edits must be repeated.
     */
    override fun invoke(scope: h_2) {
        c0_2.a(scope.g, targetRef.c, 0.0f, 6)
        i0_2.a(scope.f, scope.c.d, 0.0f, 6)
        i0_2.a(scope.d, barrier, 0.0f, 6)
        c0_2.a(scope.e, siblingRef.e, 2f, 4)
        scope.b(b0_2(x_2.d))
    }
}
