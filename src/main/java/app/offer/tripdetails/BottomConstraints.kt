package app.offer.tripdetails

import kotlin.jvm.internal.Lambda
import q2.b0_2
import q2.c0_2
import q2.h_2
import q2.i0_2
import q2.i_2
import q2.x_2

/** Constraints of the row's empty spacer text. */
class BottomConstraints(
    @JvmField val anchorRef: i_2,
) : Lambda<Unit>(1), Function1<h_2, Unit> {

    /**
     * Fields d and e follow anchorRef with zero margin. Then b0_2(x_2.d) is passed to
     * constrainScope.b.
     */
    override fun invoke(constrainScope: h_2) {
        i0_2.a(constrainScope.d, anchorRef.b, 0.0f, 6)
        c0_2.a(constrainScope.e, anchorRef.c, 0.0f, 6)
        constrainScope.b(b0_2(x_2.d))
    }
}
