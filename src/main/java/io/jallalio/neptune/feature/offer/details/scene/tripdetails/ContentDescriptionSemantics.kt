/*
 * Writes the string captured at construction into the receiver's content description on each call,
 * so accessibility services announce that text for the node.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Semantics block that applies [description] to the receiver. */
class ContentDescriptionSemantics(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.contentDescription = description
    }
}
