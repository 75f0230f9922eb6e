package app.offer.tripdetails

import kotlin.jvm.internal.Lambda
import w1.c0_2
import w1.z_2

/** Semantics block that sets the given tag on the node. */
class SetTestTagBlock(
    @JvmField val tag: String,
) : Lambda<Unit>(1), Function1<c0_2, Unit> {

    /**
     * Passes the captured tag to z_2.c. A new block is built whenever the tag value changes.
     */
    override fun invoke(semantics: c0_2) {
        z_2.c(semantics, tag)
    }
}
