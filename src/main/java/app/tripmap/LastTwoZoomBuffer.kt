package app.tripmap

import io.reactivex.rxjava3.functions.BiFunction
import app.tripmap.ZoomBoundsProvider.ZoomState
import app.util3.Optional

/**
 * Object implementing the [ValueCombiner] interface, designed to manage the addition of values
 * to a list while ensuring that only the last two items are retained. This is particularly useful
 * for scenarios where a rolling buffer of the most recent entries is desired.
 *
 * Implements:
 * - apply: Adds a new item to the buffer. If the buffer reaches the size of 2 items,
 *   the oldest item in the buffer is replaced with the new one.
 */
object LastTwoZoomBuffer : BiFunction<MutableList<Optional<ZoomState?>>, Optional<ZoomState?>, MutableList<Optional<ZoomState?>>> {
    override fun apply(
        list: MutableList<Optional<ZoomState?>>,
        newItem: Optional<ZoomState?>
    ): MutableList<Optional<ZoomState?>> {
        // The passed list also keeps the appended item. Only the returned copy is trimmed.
        // Example: [a, b] plus c returns [b, c].
        list.add(newItem)

        // Keep only the last 2 items not to emit too many times when only one is needed. (2 = current, previous)
        return list.takeLast(2).toMutableList()
    }
}
