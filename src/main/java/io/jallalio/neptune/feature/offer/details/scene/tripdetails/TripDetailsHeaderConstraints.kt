package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import kotlin.jvm.internal.Lambda
import q2.c0_2
import q2.h_2
import q2.i0_2
import q2.i_2
import q2.k_2

class TripDetailsHeaderConstraints(
    val reference: i_2,
    val topAnchor: k_2.b_2,
) : Lambda<Unit>(1), Function1<h_2, Unit> {
    /**
     * Sides come from reference, the top from topAnchor and the bottom from h.c.
     */
    override fun invoke(h: h_2) {
        c0_2.a(h.g, reference.e, 0.0f, 6)
        // This is the only link here with a non-zero value, 20f, and it passes 4 rather than 6.
        i0_2.a(h.f, topAnchor, 20f, 4)
        val parentBottom = h.c.b
        i0_2.a(h.d, parentBottom, 0.0f, 6)
        c0_2.a(h.e, reference.c, 0.0f, 6)
    }
}
