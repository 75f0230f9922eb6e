/*
 * A semantics block that sets no properties, reusable without allocating a new lambda.
 */
package io.jallalio.neptune.feature.loyalty.scene.overview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty block passed to clearAndSetSemantics
object EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) = Unit
}
