/*
 * Declares a covariant read-only list whose add, set, remove, removeAt and filterOut operations
 * each return a PersistentList, and which can produce a PersistentListBuilder. @UnsafeVariance
 * lets E appear as a parameter despite the out variance.
 */
package app.immutable.collections

import builders.PersistentListBuilder

interface PersistentList<out E> : ImmutableList<E> {
    fun add(element: @UnsafeVariance E): PersistentList<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun set(
        index: Int,
        element: @UnsafeVariance E,
    ): PersistentList<E>

    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun remove(element: @UnsafeVariance E): PersistentList<E>

    fun builder(): PersistentListBuilder<@UnsafeVariance E>

    fun removeAt(index: Int): PersistentList<E>

    fun add(
        index: Int,
        element: @UnsafeVariance E,
    ): PersistentList<E>

    fun filterOut(predicate: (E) -> Boolean): PersistentList<E>
}
