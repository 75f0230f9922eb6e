/*
 * Declares a covariant read-only set whose mutateWith and remove return a PersistentOrderedSet,
 * and @UnsafeVariance lets E appear as a parameter.
 */
package app.immutable.collections

import app.collections.persistent.PersistentOrderedSet
import runtime.Mutations

interface PersistentSet<out E> : ImmutableSet<E> {
    fun mutateWith(mutator: Mutations.Mutator): PersistentOrderedSet<@UnsafeVariance E>

    fun remove(element: @UnsafeVariance E): PersistentOrderedSet<@UnsafeVariance E>
}
