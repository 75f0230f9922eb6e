package trip.feedback.client

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedback
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedbackResult
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.RequestFeedbackCategoriesResult
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedback
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedbackResult
import si0.q_2

/**
 * Works on model types rather than the protobuf types of TelvoZoApi. Each operation comes in
 * a suspend form and a q_2 form, and both must give the same result.
 */
interface TelvoZoRepository {
    suspend fun fetchFeedbackCategories(): RequestFeedbackCategoriesResult
    fun rxFeedbackCategories(): q_2<RequestFeedbackCategoriesResult>
    fun rxCreateFeedback(createFeedback: CreateFeedback): q_2<CreateFeedbackResult>
    fun rxUpdateFeedback(updateFeedback: UpdateFeedback): q_2<UpdateFeedbackResult>
    suspend fun updateFeedback(feedback: UpdateFeedback): UpdateFeedbackResult
}
