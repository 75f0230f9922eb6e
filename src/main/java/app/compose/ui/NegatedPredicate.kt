/*
 * Predicate that is true for a node that is not attached; any input that is not a LayoutNodeBase
 * throws ClassCastException.
 */
package app.compose.ui

object NegatedPredicate : (Any) -> Boolean {
    override fun invoke(it: Any) = !(it as LayoutNodeBase).isAttached
}
