/*
 * Wraps a fixed test tag as a reusable semantics block that writes it into the receiver's TestTag
 * property whenever invoked.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties

internal class TestTagSemantics(private val testTag: String) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics[SemanticsProperties.TestTag] = testTag
    }
}
