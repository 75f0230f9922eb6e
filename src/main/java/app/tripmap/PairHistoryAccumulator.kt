/*
 * Appends newEntry to the caller's list in place, then returns a copy of its last two entries.
 */
package app.tripmap

class PairHistoryAccumulator(
    private val items: MutableList<Pair<Any, Any>>,
    private val newEntry: Pair<Any, Any>,
) {
    fun accumulate(): MutableList<Pair<Any, Any>> {
        items.add(newEntry)
        return items.takeLast(2).toMutableList()
    }
}
