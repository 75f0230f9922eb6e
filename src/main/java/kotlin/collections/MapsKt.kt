package kotlin.collections

import java.util.Comparator
import java.util.SortedMap

/**
 * Returns a new map containing all entries of this map and the given [pair].
 */
inline operator fun java.util.LinkedHashMap<Any?, Any?>.plus(pair: Pair<Any?, Any?>): Map<Any?, Any?> =
    (this as Map<Any?, Any?>).plus(pair)

/** Returns a new read-only map containing all key-value pairs from the original map. */
@SinceKotlin("1.1")
fun java.util.LinkedHashMap<Any?, Any?>.copyToMap(): Map<Any?, Any?> = toMap()

/**
 * Returns a [SortedMap] of all key/value pairs.
 */
fun java.util.LinkedHashMap<Comparable<Any?>, Any?>.toSortedMapNatural(): SortedMap<Comparable<Any?>, Any?> = toSortedMap()

/**
 * Returns a new SortedMap with the specified comparator, populated with entries of this map.
 */
fun java.util.LinkedHashMap<Any?, Any?>.toSortedMapWithComparator(comparator: Comparator<Any?>): SortedMap<Any?, Any?> =
    toSortedMap(comparator)
