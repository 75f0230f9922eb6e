package app.identity.mapping

import app.network2.ClientConfig
import app.network2.ClientConfig.ConverterDataType.JsonConverter
import app.network2.ClientConfig.HeaderLocation
import io.jallalio.neptune.core.network.client.identitymapping.model.GetOrCreateIdentityResponse
import retrofit2.http.POST

interface IdentityMappingApi {

    @POST(value = "get-or-create-identity")
    suspend fun getOrCreateIdentity(): GetOrCreateIdentityResponse

    companion object {
        /**
         * Every call carries trace, app session and auth headers, with the auth header sent under
         * the name "authorization".
         */
        val identityMappingClient: ClientConfig<IdentityMappingApi> = ClientConfig(
            baseUrl = "https://identity-mapping-service.example/",
            listOf(
                HeaderLocation.TraceHeader,
                HeaderLocation.AppSessionIdHeader,
                HeaderLocation.AuthHeader("authorization"),
            ),
            clazz = IdentityMappingApi::class.java,
            converterDataTye = JsonConverter,
        )
    }
}
