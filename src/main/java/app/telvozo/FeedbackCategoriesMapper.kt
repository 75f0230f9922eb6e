/*
 * Converts a category request result into the result type of FeedbackCategoriesUseCase, copying
 * each category's id and name into a FeedbackCategory.
 */
package app.telvozo

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.FeedbackCategory
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.RequestFeedbackCategoriesResult

object FeedbackCategoriesMapper : Function<RequestFeedbackCategoriesResult, FeedbackCategoriesUseCase.FeedbackCategoriesResult> {

    /**
     * Any result other than Success becomes Error and loses its details. An empty category list
     * still gives Success with an empty list.
     */
    override fun apply(result: RequestFeedbackCategoriesResult) = when (result) {
        is RequestFeedbackCategoriesResult.Success ->
            FeedbackCategoriesUseCase.FeedbackCategoriesResult.Success(result.categories.map { FeedbackCategory(it.id, it.name) })

        else ->
            FeedbackCategoriesUseCase.FeedbackCategoriesResult.Error
    }
}
