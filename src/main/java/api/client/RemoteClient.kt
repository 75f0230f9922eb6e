/*
 * Declares the two remote calls: fetching category configuration and executing a request for a
 * result.
 */
package api.client

import app.cylalio.model.CategoriesResult
import app.cylalio.model.CylaLioRequest
import app.cylalio.model.CylaLioResult

interface RemoteClient {
  suspend fun fetchConfig(): CategoriesResult

  suspend fun execute(request: CylaLioRequest): CylaLioResult
}
