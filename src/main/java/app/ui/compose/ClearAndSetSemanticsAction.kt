package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block that clears the node's semantics without setting any new properties.
 */
object ClearAndSetSemanticsAction : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Empty on purpose: any property set here would be put back on the node whose semantics this
     * block clears.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
