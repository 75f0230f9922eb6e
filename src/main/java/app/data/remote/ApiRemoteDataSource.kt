/*
 * Fulfils the remote data source by handing each request straight to the repository's authenticate
 * call.
 */
package app.data.remote

import gallenia.BoardingAuthenticationRequest
import app.boarding.BoardingAuthenticationRepository

internal class ApiRemoteDataSource(private val client: BoardingAuthenticationRepository) : RemoteDataSource {

    override suspend fun fetch(request: BoardingAuthenticationRequest) = client.authenticate(request)
}
