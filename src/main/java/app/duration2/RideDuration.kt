/*
 * Pairs two Long bounds, minutesMin and minutesMax, in an immutable data class with value
 * equality.
 */
package app.duration2

data class RideDuration(
    val minutesMin: Long,
    val minutesMax: Long
)
