/*
 * Thin wrapper whose store method marks a trip id as completed through the
 * FeedbackCompletedOnClientRepository.
 */
package app.telvozo

import app.feedbackrepository.FeedbackCompletedOnClientRepository

class CompletedOnClientFeedbackSource(private val feedbackCompletedOnClientRepository: FeedbackCompletedOnClientRepository) {

    fun store(tripId: String) = feedbackCompletedOnClientRepository.markCompleted(tripId)
}
