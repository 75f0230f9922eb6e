package app.feedbackrepository

/**
 * Trips whose detailed feedback was completed on this client.
 */
interface FeedbackCompletedOnClientRepository {
    fun markCompleted(tripId: String)
}
