package kotlin.ranges

import java.util.Date

/** Ensures that this value lies in the specified [range]. */
inline fun Int.coerceIntInRange(range: IntRange): Int = coerceIn(range)

/** Ensures that this value lies in the specified [range]. */
inline fun Long.coerceLongInRange(range: LongRange): Long = coerceIn(range)

/**
 * Ensures that this value lies in the specified [range].
 *
 * @return this value if it's in the [range], or `range.start` if this value is less than `range.start`, or `range.endInclusive` if this value is greater than `range.endInclusive`.
 *
 * @throws IllegalArgumentException if the [range] is empty.
 */
@SinceKotlin("1.1")
inline fun Float.coerceFloatInRange(range: ClosedFloatingPointRange<Float>): Float = coerceIn(range)

/** Ensures that this value lies in the specified range; a `null` bound is not checked. */
inline fun Int.coerceIntInBounds(minimumValue: Int?, maximumValue: Int?): Int = coerceIn(minimumValue, maximumValue)

/** Checks if the specified [value] belongs to this range. */
@JvmName("intRangeContains")
inline operator fun IntRange.contains(value: Long): Boolean {
    // Without the suppression, this overload produces a deprecation warning. A Long outside the
    // Int range returns false instead of being truncated, so 4294967297L is not treated as 1.
    @Suppress("DEPRECATION")
    return (this as ClosedRange<Int>).contains(value)
}

/**
 * Creates a range from this [java.util.Date] value to the specified [that] value.
 *
 * This value needs to be smaller than [that] value, otherwise the returned range will be empty.
 */
fun java.util.Date.rangeToDate(that: java.util.Date): ClosedRange<Date> = rangeTo(that)

/** Returns a progression that goes over the same range in the opposite direction with the same step. */
inline fun IntRange.reversedIntRange(): IntProgression = reversed()

/**
 * Returns a progression that goes over the same range with the given step.
 */
inline infix fun IntRange.stepIntRange(step: Int): IntProgression = step(step)
