package app.offer.tripdetails

import kotlin.jvm.internal.Lambda
import q2.e0_2
import q2.h0_2
import w1.c0_2

/** Semantics block that applies the given layout data to the node's semantics. */
class ApplySemanticsBlock(
    @JvmField val modifierData: e0_2,
) : Lambda<Unit>(1), Function1<c0_2, Unit> {

    /**
     * Passes the semantics receiver and the captured modifierData unchanged to h0_2.a.
     */
    override fun invoke(semantics: c0_2) {
        h0_2.a(semantics, modifierData)
    }
}
