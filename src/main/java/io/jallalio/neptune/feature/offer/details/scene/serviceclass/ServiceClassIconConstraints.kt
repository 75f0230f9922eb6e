package io.jallalio.neptune.feature.offer.details.scene.serviceclass

import kotlin.jvm.internal.Lambda
import q2.c0_2
import q2.h_2
import q2.i0_2
import q2.k_2

/**
 * Only bottomAnchor is passed in; the other three links all go to h.c.
 */
class ServiceClassIconConstraints(
    val bottomAnchor: k_2.b_2,
) : Lambda<Unit>(1), Function1<h_2, Unit> {
    override fun invoke(h: h_2) {
        val parent = h.c
        c0_2.a(h.g, parent.e, 0.0f, 6)
        i0_2.a(h.f, parent.d, 0.0f, 6)
        i0_2.a(h.d, bottomAnchor, 0.0f, 6)
        c0_2.a(h.e, parent.c, 0.0f, 6)
    }
}
