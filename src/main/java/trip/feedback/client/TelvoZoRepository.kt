package trip.feedback.client

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedback
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedbackResult
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.RequestFeedbackCategoriesResult
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedback
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedbackResult
import io.reactivex.rxjava3.core.Single
/**
 * Works on model types rather than the protobuf types of TelvoZoApi. Each operation comes in
 * a suspend form and a Single form, and both must give the same result.
 */
interface TelvoZoRepository {
    suspend fun fetchFeedbackCategories(): RequestFeedbackCategoriesResult
    fun rxFeedbackCategories(): Single<RequestFeedbackCategoriesResult>
    fun rxCreateFeedback(createFeedback: CreateFeedback): Single<CreateFeedbackResult>
    fun rxUpdateFeedback(updateFeedback: UpdateFeedback): Single<UpdateFeedbackResult>
    suspend fun updateFeedback(feedback: UpdateFeedback): UpdateFeedbackResult
}
