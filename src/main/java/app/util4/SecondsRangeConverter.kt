/*
 * Converts a millisecond range to seconds by truncating each end, so 1500..4999 becomes 1..4, then
 * narrows it to an IntRange with toIntRange.
 */
package app.util4

import app.util.android.RangeConversions
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntRange
import kotlin.ranges.LongRange

object SecondsRangeConverter {

	fun toSecondsRange(range: LongRange): IntRange = with(RangeConversions) {
		LongRange(
			TimeUnit.MILLISECONDS.toSeconds(range.first),
			TimeUnit.MILLISECONDS.toSeconds(range.last),
		).toIntRange()
	}
}
