/*
 * Declares the Retrofit POST endpoint that gets or creates an identity, together with the client
 * configuration used to build it.
 */
package app.identity.mapping

import app.network2.ClientConfig
import app.network2.ClientConfig.ConverterDataType
import app.network2.ClientConfig.Header
import io.jallalio.neptune.core.network.client.identitymapping.model.GetOrCreateIdentityResponse
import retrofit2.http.POST

interface IdentityMappingApi {

    @POST(value = "get-or-create-identity")
    suspend fun getOrCreateIdentity(): GetOrCreateIdentityResponse

    companion object {
        /**
         * Every request through this client carries trace, app session and authorization headers,
         * and bodies are converted as JSON. The relative endpoint path above resolves against this
         * host, which ends in a slash.
         */
        val identityMappingClient: ClientConfig<IdentityMappingApi> = ClientConfig(
            host = "https://identity-mapping-service.example/",
            interceptors = listOf(
                Header.TraceHeader,
                Header.AppSessionIdHeader,
                Header.AuthHeader("authorization"),
            ),
            clientClass = IdentityMappingApi::class.java,
            converterDataType = ConverterDataType.Json,
        )
    }
}
