/*
 * Implements RemoteClient by forwarding each call unchanged to a CylaLioRepository: fetchConfig
 * goes to fetchCategories and execute goes to submitVote.
 */
package api.client

import app.cylalio.CylaLioRepository
import app.cylalio.model.CategoriesResult
import app.cylalio.model.CylaLioRequest
import app.cylalio.model.CylaLioResult

class RemoteClientWrapper(private val client: CylaLioRepository) : RemoteClient {
  override suspend fun fetchConfig(): CategoriesResult {
    return client.fetchCategories()
  }

  override suspend fun execute(request: CylaLioRequest): CylaLioResult {
    return client.submitVote(request)
  }
}
