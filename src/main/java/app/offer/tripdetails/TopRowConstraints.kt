package app.offer.tripdetails

import kotlin.jvm.internal.Lambda
import q2.c0_2
import q2.h_2
import q2.i0_2
import q2.i_2

/** Constraints of the row's icon. */
class TopRowConstraints(
    @JvmField val startRef: i_2,
    @JvmField val endRef: i_2,
) : Lambda<Unit>(1), Function1<h_2, Unit> {

    /**
     * Fields g and e link to startRef, f links to endRef, and d links to constrainScope.c. All
     * margins are zero.
     */
    override fun invoke(constrainScope: h_2) {
        c0_2.a(constrainScope.g, startRef.e, 0.0f, 6)
        i0_2.a(constrainScope.f, endRef.b, 0.0f, 6)
        i0_2.a(constrainScope.d, constrainScope.c.b, 0.0f, 6)
        c0_2.a(constrainScope.e, startRef.c, 0.0f, 6)
    }
}
