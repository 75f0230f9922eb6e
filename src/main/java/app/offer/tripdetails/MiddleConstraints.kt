package app.offer.tripdetails

import kotlin.jvm.internal.Lambda
import q2.b0_2
import q2.c0_2
import q2.h_2
import q2.i0_2
import q2.i_2
import q2.x_2

/** Constraints of the row's label text. */
class MiddleConstraints(
    @JvmField val anchorRef: i_2,
) : Lambda<Unit>(1), Function1<h_2, Unit> {

    override fun invoke(constrainScope: h_2) {
        val parent = constrainScope.c
        c0_2.a(constrainScope.g, parent.e, 0.0f, 6)
        i0_2.a(constrainScope.f, parent.d, 0.0f, 6)
        // Only this link has a margin: 8f from anchorRef.d, passed with 4 as the last argument
        // instead of 6.
        i0_2.a(constrainScope.d, anchorRef.d, 8f, 4)
        c0_2.a(constrainScope.e, parent.c, 0.0f, 6)
        constrainScope.b(b0_2(x_2.d))
    }
}
