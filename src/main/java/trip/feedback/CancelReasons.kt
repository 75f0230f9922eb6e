/*
 * Outcome of the cancel-reason step for a trip: either skipped, or a chosen key with optional
 * free-text feedback, each with the offered keys and the execution flag.
 */
package trip.feedback

sealed class CancelReasons {
    data class Skip(
        val tripId: String,
        val providedReasonsKeys: List<String>,
        val isInExecution: Boolean,
    ) : CancelReasons()

    data class Reason(
        val tripId: String,
        val selectedKey: String,
        val providedReasonsKeys: List<String>,
        val additionalFeedbackContent: String?,
        val isInExecution: Boolean,
    ) : CancelReasons()
}
