package api.client

import app.cylalio.CylaLioRepository
import cylalio.CategoriesResult
import cylalio.CylaLioRequest
import cylalio.VoteResult

/**
 * Maps fetchConfig to fetchCategories and execute to submitVote, returning results unchanged.
 */
class RemoteClientWrapper(private val client: CylaLioRepository) : RemoteClient {
  override suspend fun fetchConfig(): CategoriesResult {
    return client.fetchCategories()
  }

  override suspend fun execute(request: CylaLioRequest): VoteResult {
    return client.submitVote(request)
  }
}
