package app.util.android

object RangeConversions {
    /**
     * Each bound is converted separately through Math.toIntExact, and the result is an inclusive range.
     */
    fun LongRange.toIntRange(): IntRange = Math.toIntExact(start)..Math.toIntExact(endInclusive)
}
