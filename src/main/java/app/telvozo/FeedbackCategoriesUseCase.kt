/*
 * Holds the repository and the outcome type for fetching categories: Success carries the list of
 * categories and Error carries nothing.
 */
package app.telvozo

import trip.feedback.client.TelvoZoRepository
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.FeedbackCategory

class FeedbackCategoriesUseCase(val telvoZoRepository: TelvoZoRepository) {

    sealed class FeedbackCategoriesResult {
        data class Success(val feedbackCategories: List<FeedbackCategory>) : FeedbackCategoriesResult()
        data object Error : FeedbackCategoriesResult()
    }
}
