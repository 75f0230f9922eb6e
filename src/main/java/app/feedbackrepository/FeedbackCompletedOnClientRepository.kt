package app.feedbackrepository

import io.reactivex.rxjava3.core.Observable

/**
 * Trips whose detailed feedback was completed on this client.
 */
interface FeedbackCompletedOnClientRepository {
    fun markCompleted(tripId: String)

    fun observeTripsWithCompletedFeedback(): Observable<Set<String>>
}
