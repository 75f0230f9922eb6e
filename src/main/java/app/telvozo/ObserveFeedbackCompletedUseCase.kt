/*
 * Produces a stream telling whether detailed feedback is done for the active trip. It merges the
 * trip id, the feedback state matched with the trip and the trips completed on the client.
 */
package app.telvozo

import app.di4.FeedbackStateTripFilter
import app.feedbackrepository.FeedbackCompletedOnClientRepository
import io.reactivex.rxjava3.core.Observable
import app.trip3.ActiveTripInfoSource
import app.util3.Optional

class ObserveFeedbackCompletedUseCase(
    private val getTripId: ActiveTripInfoSource,
    private val getFeedbackState: FeedbackStateSource,
    private val feedbackCompletedOnClientRepository: FeedbackCompletedOnClientRepository
) {

    fun observeCompletedFeedback(): Observable<Optional<Boolean>> {
        val tripId = getTripId.observe()
        // Pairs each feedback state with the current trip id through FeedbackStateTripFilter;
        // combineLatest emits nothing until both sources have emitted.
        val feedbackState = Observable.combineLatest(
            getFeedbackState.feedbackStateRepository.data,
            getFeedbackState.getTripIdUseCase.observe(),
            FeedbackStateTripFilter
        )

        val feedbackCompletedOnClient = feedbackCompletedOnClientRepository.observeTripsWithCompletedFeedback()

        // Emits again whenever any of the three streams changes, but only after each has emitted
        // at least once. CompletedFeedbackCombiner computes each value.
        return Observable.combineLatest(tripId, feedbackState, feedbackCompletedOnClient, CompletedFeedbackCombiner)
    }
}
