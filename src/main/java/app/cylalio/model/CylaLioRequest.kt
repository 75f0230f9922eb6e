package app.cylalio.model

/**
 * One vote on a pickup stop of a trip.
 */
data class CylaLioRequest(
    val tripId: String,
    val stopId: String,
    val timestamp: String,
    val feedback: Feedback,
)
