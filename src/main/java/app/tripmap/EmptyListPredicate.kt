/*
 * Wraps a list and answers only whether it has no elements.
 */
package app.tripmap

private class EmptyListPredicate(private val list: List<Any>) {
        fun isEmpty(): Boolean = list.isEmpty()
    }
