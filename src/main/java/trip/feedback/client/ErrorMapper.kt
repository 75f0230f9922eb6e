/*
 * Used with onErrorReturn in TelvoZoRepositoryImpl.rxFeedbackCategories to turn a failed category
 * fetch into a RequestFeedbackCategoriesResult, built by its from factory, instead of an error.
 */
package trip.feedback.client

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.RequestFeedbackCategoriesResult
import io.reactivex.rxjava3.functions.Function
internal object ErrorMapper : Function<Throwable, RequestFeedbackCategoriesResult> {
    override fun apply(t: Throwable): RequestFeedbackCategoriesResult =
        RequestFeedbackCategoriesResult.from(t)
}
