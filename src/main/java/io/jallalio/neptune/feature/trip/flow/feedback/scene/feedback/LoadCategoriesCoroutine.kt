/*
 * Suspending load of feedback categories: it marks categoriesResult as Loading, awaits
 * fetchFeedbackCategories on the view model's repository, then replaces the value with Success
 * holding the categories, or with Error.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.RequestFeedbackCategoriesResult

internal suspend fun loadCategories(viewModel: FeedbackViewModel) {
    viewModel.categoriesResult.value = FeedbackViewModel.CategoriesResult.Loading
    val categories = when (val result = viewModel.telvoZoRepository.fetchFeedbackCategories()) {
        RequestFeedbackCategoriesResult.Error -> FeedbackViewModel.CategoriesResult.Error
        is RequestFeedbackCategoriesResult.Success -> FeedbackViewModel.CategoriesResult.Success(result.categories)
    }
    viewModel.categoriesResult.value = categories
}
