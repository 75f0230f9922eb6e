package app.data.remote

import api.ApiRequest
import api.ApiResponse

/**
 * One suspending request and response exchange, so callers do not depend on the concrete client.
 */
internal interface RemoteDataSource {
    suspend fun fetch(request: ApiRequest): ApiResponse
}
