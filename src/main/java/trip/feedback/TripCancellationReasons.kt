/*
 * Wraps a single flag telling whether the trip is currently in execution.
 */
package trip.feedback

data class TripCancellationReasons(
    val isInExecution: Boolean,
)
