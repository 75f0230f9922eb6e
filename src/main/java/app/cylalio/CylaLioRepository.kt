/*
 * Hides stop-vote category loading and vote submission behind result types rather than raw API
 * data.
 */
package app.cylalio

import app.cylalio.model.CategoriesResult
import app.cylalio.model.CylaLioRequest
import app.cylalio.model.CylaLioResult

interface CylaLioRepository {
    suspend fun fetchCategories(): CategoriesResult
    suspend fun submitVote(request: CylaLioRequest): CylaLioResult
}
