package kotlin.collections

import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import app.map.clustering.FunctionComparator
import util.resources.Predicates.ElementPredicate

/** Adds all elements from an [Any] array to the `java.util.AbstractList`. */
inline fun java.util.AbstractList<Any?>.addAllArray(array: Array<Any?>) {
    // Elements are appended in array order, nulls and duplicates included. A list that does not
    // override add throws UnsupportedOperationException.
    addAll(array)
}

/** Adds all elements from the [Any] iterable to the [MutableCollection]. */
inline fun MutableCollection<Any?>.addAllIterable(iterable: Iterable<Any?>) {
    // Elements are added in iteration order. Whether duplicates are kept depends on the receiver,
    // for example a set drops them.
    addAll(iterable)
}

/** Adds all elements from the [Any] sequence to the [MutableCollection]. */
inline fun MutableCollection<Any?>.addAllSequence(sequence: Sequence<Any?>) {
    // The sequence is iterated here, so a sequence that can only be iterated once is used up
    // afterwards.
    addAll(sequence)
}

/** Returns a list with elements in reversed order of a `kotlin.collections.ArrayList`. */
@JvmName("asReversedMutable")
fun ArrayList<Any?>.asReversedMutableList(): List<Any?> = asReversed()

/**
 * Searches the `java.lang.Comparable` list for the given element using the binary search algorithm.
 */
inline fun List<Comparable<Any?>>.binarySearchElement(element: Comparable<Any?>): Int =
    binarySearch(element)

/** Splits this list of `kotlin.Any` elements into groups of 2 elements. */
@SinceKotlin("1.2")
inline fun Iterable<Any?>.chunkedInPairs(): List<List<Any?>> = chunked(2)

/** Returns the size of this iterable if it is a collection, or 10 otherwise. */
@PublishedApi
internal fun Iterable<Any?>.collectionSize(): Int = collectionSizeOrDefault(10)

/** Returns a list containing all elements except the last one. */
fun List<Any?>.dropLastOne(): List<Any?> = dropLast(1)

/**
 * Returns the index of the Offer, or -1 if the Offer object is not contained in the list.
 */
fun List<Any?>.indexOfOffer(offer: Offer): Int = indexOf(offer)

/**
 * Appends elements of this Iterable with [Any] value to
 * the given [buffer] in a general representation using the provided
 * [separator], [prefix] and [postfix] strings. Each element is transformed
 * using the given [transform] function.
 * Each set bit of [defaultMask] selects the default value of the matching argument.
 */
inline fun Iterable<Any?>.joinToAppendable(
    buffer: Appendable,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): Appendable = joinTo(
    buffer = buffer,
    separator = if (defaultMask and 2 != 0) ", " else separator!!,
    prefix = if (defaultMask and 4 != 0) "" else prefix!!,
    postfix = if (defaultMask and 8 != 0) "" else postfix!!,
    limit = -1,
    truncated = "...",
    transform = if (defaultMask and 64 != 0) null else transform
)

/**
 * Returns a string with elements of this Iterable with [Any] value
 * presented in a general representation using the provided [separator],
 * [prefix] and [postfix] strings. Each element is transformed
 * using the given [transform] function.
 * Each set bit of [defaultMask] selects the default value of the matching argument.
 */
fun Iterable<Any?>.joinIterableToString(
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String = joinToString(
    separator = if (defaultMask and 1 != 0) ", " else separator!!,
    prefix = if (defaultMask and 2 != 0) "" else prefix!!,
    postfix = if (defaultMask and 4 != 0) "" else postfix!!,
    limit = -1,
    truncated = "...",
    transform = if (defaultMask and 32 != 0) null else transform
)

/**
 * Returns the first element having the largest value according to the provided [comparator]
 * or `null` if there are no elements in the collection.
 */
@SinceKotlin("1.4")
inline fun Iterable<Any?>.maxWithComparator(comparator: FunctionComparator): Any? =
    maxWithOrNull(comparator)

/** Returns the smallest element in an `ArrayList` or `null` if there are no elements. */
@SinceKotlin("1.4")
fun ArrayList<Comparable<Any?>>.minOrNullOfList(): Comparable<Any?>? = minOrNull()

/** Removes all elements matching the given [predicate] from a [MutableIterable]. */
fun MutableIterable<Any?>.removeAllMatching(predicate: ElementPredicate) {
    // Goes through the receiver's iterator, so that iterator must support remove.
    removeAll(predicate)
}

/**
 * Removes all elements from this [MutableCollection] that satisfy
 * the provided [predicate].
 */
fun ArrayList<Any?>.removeAllWithPredicate(predicate: (Any?) -> Boolean) {
    // The predicate is evaluated for each element. Elements that do not match keep their relative
    // order.
    removeAll { predicate(it) }
}

/**
 * Removes the first element from an [ArrayList]
 * and returns it, or returns `null` if the list is empty.
 */
@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
fun ArrayList<Any?>.removeFirstOrNullElement(): Any? = removeFirstOrNull()

/**
 * Retains only the elements of this set that satisfy the provided [predicate].
 */
fun MutableSet<Any?>.retainAllMatching(predicate: (Any?) -> Boolean) {
    // Elements for which the predicate returns false are removed from the set.
    retainAll { predicate(it) }
}

/** Creates a [BooleanArray] from the elements of this list; the array is not returned. */
inline fun ArrayList<Boolean>.toBooleanArrayFromList() {
    toBooleanArray()
}

/** Creates a [java.util.HashSet] of all elements; the set is not returned. */
inline fun ArrayList<Any?>.toHashSetFromList() {
    toHashSet()
}
