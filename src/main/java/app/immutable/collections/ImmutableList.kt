/*
 * Declares a covariant read-only list whose nested sublist reads through to its source by an
 * offset and does not copy.
 */
package app.immutable.collections

import checks.IndexChecks

interface ImmutableList<out E> : List<E> {

    /** @suppress */
    class ImmutableSubList<out E>(
        private val source: ImmutableList<E>,
        private val fromIndex: Int,
        toIndex: Int,
    ) : AbstractList<E>(), ImmutableList<E> {
        init {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        override val size: Int = toIndex - fromIndex

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, size)
            return source[fromIndex + index]
        }

        override fun subList(
            fromIndex: Int,
            toIndex: Int,
        ): List<E> {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Offsets are added to this view's start, so sublists of sublists still index the
            // original source: fromIndex 2 with subList(1, 3) gives source range 3 to 5.
            return ImmutableSubList(source, fromIndex + this.fromIndex, toIndex + this.fromIndex)
        }
    }
}
