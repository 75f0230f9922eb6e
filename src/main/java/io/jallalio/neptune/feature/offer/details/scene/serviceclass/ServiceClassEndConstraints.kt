package io.jallalio.neptune.feature.offer.details.scene.serviceclass

import kotlin.jvm.internal.Lambda
import q2.b0_2
import q2.c0_2
import q2.h_2
import q2.i0_2
import q2.i_2
import q2.k_2
import q2.x_2

/**
 * Mirrors ServiceClassStartConstraints with the sides swapped: h.g goes to the parent's e and h.e
 * to reference.e.
 */
class ServiceClassEndConstraints(
    val reference: i_2,
    val topAnchor: k_2.b_2,
) : Lambda<Unit>(1), Function1<h_2, Unit> {
    override fun invoke(h: h_2) {
        val parent = h.c
        // Like the other links, this passes 0.0f with 6; only topAnchor comes from outside h.
        c0_2.a(h.g, parent.e, 0.0f, 6)
        i0_2.a(h.f, topAnchor, 0.0f, 6)
        i0_2.a(h.d, parent.b, 0.0f, 6)
        c0_2.a(h.e, reference.e, 0.0f, 6)
        h.b(b0_2(x_2.d))
    }
}
