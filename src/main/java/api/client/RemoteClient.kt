package api.client

import cylalio.CategoriesResult
import cylalio.CylaLioRequest
import cylalio.VoteResult

/**
 * Suspending remote calls: one loads categories, the other submits a vote request.
 */
interface RemoteClient {
  suspend fun fetchConfig(): CategoriesResult

  suspend fun execute(request: CylaLioRequest): VoteResult
}
