package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import w1.c0_2
import w1.z_2

/** Semantics block that applies [description] to the receiver. */
class ContentDescriptionSemantics(private val description: String) : (c0_2) -> Unit {
    /**
     * Keeps no state besides description, so every invocation applies the same text.
     */
    override fun invoke(scope: c0_2) {
        z_2.c(scope, description)
    }
}
