/*
 * Walks the set from its first element by following each link's next, and counts steps so that
 * hasNext stops after as many elements as the map holds.
 */
package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentOrderedSetIterator<out E>(
    private val map: PersistentHashMap<E, PersistentLink>,
    private var nextElement: Any?
) : Iterator<E> {
    private var index = 0

    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        @Suppress("UNCHECKED_CAST")
        val result = nextElement as E
        index++
        val linkOfResult = map[result]
            ?: throw ConcurrentModificationException("Hash code of an element ($result) has changed after it was added to the persistent set.")
        // For the last element this becomes the end marker, which is never returned because the
        // count is reached.
        nextElement = linkOfResult.next
        return result
    }
}
