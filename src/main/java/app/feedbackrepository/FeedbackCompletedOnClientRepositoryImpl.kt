package app.feedbackrepository

import app.animation.property.StringCacheTopic
import app.locale.CacheStore
import kotlinx.coroutines.rx3.asObservable

/**
 * Keeps the ids of trips whose detailed feedback was completed on this client in the string cache,
 * so they survive a restart of the app.
 */
class FeedbackCompletedOnClientRepositoryImpl(
    private val stringCacheRepository: CacheStore,
) : FeedbackCompletedOnClientRepository {

    override fun markCompleted(tripId: String) = stringCacheRepository.putValues(topic, tripId)

    override fun observeTripsWithCompletedFeedback() = stringCacheRepository.observeValues(topic).asObservable()

    companion object {
        val topic = StringCacheTopic("FEEDBACK_COMPLETED_ON_CLIENT")
    }
}
