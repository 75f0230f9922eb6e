/*
 * Marker interface that adds no members to a covariant read-only Set.
 */
package app.immutable.collections

interface ImmutableSet<out E> : Set<E>
