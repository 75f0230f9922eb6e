package app.tripmap

import io.reactivex.rxjava3.functions.Predicate
import logging.Logger
import app.tripmap.ZoomBoundsProvider.ZoomState
import app.util3.Optional

/**
 * Object implementing the ItemFilter interface for a buffer of ZoomBounds.
 * It makes sure that received items are genuinely new - in terms of data driven change.
 */
object ZoomBoundsUsabilityFilter : Predicate<MutableList<Optional<ZoomState?>>> {
    override fun test(list: MutableList<Optional<ZoomState?>>): Boolean {
        val result = when {
            // An empty buffer never passes.
            list.size == 0 -> {
                Logger.log("Initial zoom bounds buffer is empty")
                false
            }

            // use the initial one if there is just one element
            list.size == 1 -> {
                val first = list.first()

                val result = first.isPresent
                Logger.log("Initial zoom bounds buffer has one value = ${first.value?.initialZoomKey} with usability = $result")

                result
            }

            // several elements available
            else -> {
                // Only the two newest items are compared, even if the list is longer.
                val last = list[list.lastIndex - 1].value
                val secondLast = list.last().value

                // This passes only when the newest value is non-null and its initialZoomKey
                // differs from the previous item's key, so repeated bounds for the same state and
                // trip are dropped.
                val result = secondLast != null && secondLast.initialZoomKey != last?.initialZoomKey
                Logger.log("Initial zoom bounds buffer received a new value = ${secondLast} with usability = $result")

                result
            }
        }

        return result
    }
}
