/*
 * Stores an immutable insertion-ordered set as a persistent hash map from each element to a
 * PersistentLink naming its previous and next elements, plus the first and last elements.
 * ArrayDequeFactory, compared by identity, marks a missing neighbour and both ends of the empty
 * set. Adding and removing return new sets and leave this one unchanged, while iteration starts at
 * first and follows next links.
 */
package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import core.di.ArrayDequeFactory
import app.compose.runtime.w2_2
import app.immutable.collections.e_2

internal class PersistentOrderedSet<E>(
    val first: Any?,
    val last: Any?,
    val hashMap: PersistentHashMap<E, PersistentLink>
) : AbstractSet<E>(), e_2<E> {

    companion object {
        /**
         * Both ends are the marker and the map has no entries.
         */
        val empty = PersistentOrderedSet(
            ArrayDequeFactory, ArrayDequeFactory,
            PersistentHashMap.emptyOf<Any?, PersistentLink>()
        )
    }

    override val size: Int
            get() = hashMap.size

    /**
     * Appends at the end, and a duplicate returns this set. An empty set takes the element as both
     * first and last. Otherwise the old last element's link gains it as next: adding b to {a}
     * gives a → (marker, b), b → (a, marker), with last now b.
     */
    override fun D(element: w2_2.c_2): PersistentOrderedSet<E> {
        @Suppress("UNCHECKED_CAST")
        element as E
        val hashMap = hashMap
        if (hashMap.containsKey(element)) return this
        if (isEmpty()) {
            return PersistentOrderedSet(element, element, hashMap.put(element, PersistentLink()))
        }
        @Suppress("UNCHECKED_CAST")
        val lastElement = last as E
        val linkOfLast = hashMap[lastElement]!!
        return PersistentOrderedSet(
            first = first,
            last = element, // last element has changed
            hashMap = hashMap
                .put(lastElement, PersistentLink(linkOfLast.previous, element))
                .put(element, PersistentLink(lastElement, ArrayDequeFactory))
        )
    }

    override fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(hashMap, first)

    /**
     * An absent element returns this set. Removing b from a, b, c gives a → (marker, c) and c →
     * (a, marker) with both ends kept, and removing the only element leaves marker ends and an
     * empty map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentOrderedSet<E> {
        val linkToRemove = hashMap[element] ?: return this // Element is not present

        // 1. Remove the element's entry from the hash map
        val oldNode = hashMap.node
        val newNode = oldNode.v(element.hashCode(), 0, element)

        var mapWithRemoval = hashMap
        if (oldNode !== newNode) {
            mapWithRemoval = if (newNode == null) { // last node is removed
                PersistentHashMap.emptyOf()
            } else {
                // Exactly one entry is gone, as linkToRemove proved the element was present.
                PersistentHashMap(newNode, hashMap.size - 1 /* new element count */)
            }
        }

        // 2. Unlink the element by updating the links of its neighbours
        val empty = ArrayDequeFactory
        val previous = linkToRemove.previous
        val next = linkToRemove.next
        if (previous !== empty) { // If not first element
            val previousLink = mapWithRemoval[previous as E]!!
            mapWithRemoval = mapWithRemoval
                .put(
                    previous, // Point the previous element to the removed element's successor
                    PersistentLink(previousLink.previous, next)
                )
        }
        if (next !== empty) { // If not last element
            val nextLink = mapWithRemoval[next as E]!!
            mapWithRemoval = mapWithRemoval
                .put(
                    next, // Point the next element back to the removed element's predecessor
                    PersistentLink(previous, nextLink.next)
                )
        }
        // A removed first element passes first to its successor, and a removed last element passes
        // last to its predecessor.
        val newFirst = if (previous === empty) next else this.first
        val newLast = if (next === empty) previous else this.last
        return PersistentOrderedSet(newFirst, newLast, mapWithRemoval)
    }
}
