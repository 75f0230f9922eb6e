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
 * Holds reference and topAnchor; each invoke links h to both and to h.c, then applies b0_2(x_2.d).
 */
class ServiceClassStartConstraints(
    val reference: i_2,
    val topAnchor: k_2.b_2,
) : Lambda<Unit>(1), Function1<h_2, Unit> {
    override fun invoke(h: h_2) {
        // Every link passes 0.0f with 6; reference only feeds h.g, and h.c feeds h.d and h.e.
        c0_2.a(h.g, reference.c, 0.0f, 6)
        i0_2.a(h.f, topAnchor, 0.0f, 6)
        val parent = h.c
        val parentBottom = parent.b
        i0_2.a(h.d, parentBottom, 0.0f, 6)
        c0_2.a(h.e, parent.c, 0.0f, 6)
        h.b(b0_2(x_2.d))
    }
}
