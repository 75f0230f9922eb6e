/*
 * Implements TelvoZoRepository with hard-coded success values. Both category methods return the
 * same two entries. Create and update ignore their arguments and always report Success, so error
 * handling in callers is never exercised through this class.
 */
package trip.feedback.client

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedback
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedbackResult
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.FeedbackCategory
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.RequestFeedbackCategoriesResult
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedback
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedbackResult
import io.reactivex.rxjava3.core.Single
/**
 * Returns fixed success results and never makes a network call. The suspend and Single variants
 * return the same data, so callers see identical results on either path.
 */
class FakeTelvoZoRepository : TelvoZoRepository {
    /**
     * Builds a new two-item list on each call. The "en" and "de" names are identical, so the
     * chosen locale never changes the text shown.
     */
    override suspend fun fetchFeedbackCategories(): RequestFeedbackCategoriesResult =
        RequestFeedbackCategoriesResult.Success(categories = listOf(
            FeedbackCategory(id = "cat0", name = mapOf("en" to "category0", "de" to "category0")),
            FeedbackCategory(id = "cat1", name = mapOf("en" to "category1", "de" to "category1"))
        ))

    /**
     * Single.just captures the result when this method is called, so every subscriber to one
     * returned Single receives the same instance. These values are duplicated from
     * fetchFeedbackCategories and must be kept in step by hand.
     */
    override fun rxFeedbackCategories(): Single<RequestFeedbackCategoriesResult> =
        Single.just(
            RequestFeedbackCategoriesResult.Success(
                categories = listOf(
                    FeedbackCategory(
                        id = "cat0",
                        name = mapOf("en" to "category0", "de" to "category0")
                    ),
                    FeedbackCategory(
                        id = "cat1",
                        name = mapOf("en" to "category1", "de" to "category1")
                    )
                )
            )
        )

    /**
     * The argument is never read, so any input, including an empty trip id, yields Success.
     */
    override fun rxCreateFeedback(createFeedback: CreateFeedback): Single<CreateFeedbackResult> =
        Single.just(CreateFeedbackResult.Success)

    override suspend fun updateFeedback(feedback: UpdateFeedback): UpdateFeedbackResult =
        UpdateFeedbackResult.Success

    /**
     * Like the suspend updateFeedback above, this ignores its argument and emits Success to every
     * subscriber.
     */
    override fun rxUpdateFeedback(updateFeedback: UpdateFeedback): Single<UpdateFeedbackResult> =
        Single.just(UpdateFeedbackResult.Success)
}
