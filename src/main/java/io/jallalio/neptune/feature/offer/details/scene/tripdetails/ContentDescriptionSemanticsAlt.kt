package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import w1.c0_2
import w1.z_2

/** Semantics block that applies [description] to the receiver. */
class ContentDescriptionSemanticsAlt(private val description: String) : (c0_2) -> Unit {
    /**
     * Same body as ContentDescriptionSemantics; the stored description is passed on each
     * invocation.
     */
    override fun invoke(scope: c0_2) {
        z_2.c(scope, description)
    }
}
