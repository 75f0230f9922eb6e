package app.ui.compose

import w1.c0_2

/**
 * Semantics block that clears the node's semantics without setting any new properties.
 */
object ClearAndSetSemanticsAction : (c0_2) -> Unit {
    /**
     * Empty on purpose: any property set here would be put back on the node whose semantics this
     * block clears.
     */
    override fun invoke(receiver: c0_2) {}
}
