package app.cylalio.model

import io.jallalio.protos.stopnetwork.cylalio.http.v1.Category

/**
 * The stop-vote categories, or Failure when they could not be fetched.
 */
sealed interface CategoriesResult {
    data class Success(val categories: List<Category>) : CategoriesResult

    data object Failure : CategoriesResult
}
