package app.util.android

import app.compose.runtime.y3_2

object RangeConversions {
    /**
     * Each bound is converted separately through y3_2.a, and the result is an inclusive range.
     */
    fun LongRange.toIntRange(): IntRange = y3_2.a(start)..y3_2.a(endInclusive)
}
