/*
 * Each invocation sets the receiver's content description to the string given at construction,
 * giving the node a fixed label for accessibility services.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Semantics block that applies [description] to the receiver. */
class ContentDescriptionSemanticsAlt(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.contentDescription = description
    }
}
