package app.util.android

import com.google.common.primitives.Ints

object RangeConversions {
    /**
     * Each bound is converted separately through Ints.saturatedCast, and the result is an inclusive range.
     */
    fun LongRange.toIntRange(): IntRange = Ints.saturatedCast(start)..Ints.saturatedCast(endInclusive)
}
