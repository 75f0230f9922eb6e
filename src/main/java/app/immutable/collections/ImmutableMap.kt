/*
 * Declares a read-only map that hands out a mutable builder, whose build returns an ImmutableMap.
 */
package app.immutable.collections

interface ImmutableMap<K, out V> : Map<K, V> {
    fun builder(): MapBuilder<K, @UnsafeVariance V>

    interface MapBuilder<K, V> : MutableMap<K, V> {
        fun build(): ImmutableMap<K, V>
    }
}
