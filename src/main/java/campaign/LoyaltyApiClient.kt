/*
 * Declares the Retrofit endpoints of the missions service and, in its companion, the client setup
 * that binds them to a host, header interceptors and a protobuf converter. Each call sends and
 * accepts the same vendor protobuf media type that also configures the converter, so changing one
 * means changing both.
 */
package campaign

import app.network2.ClientConfig
import io.jallalio.protos.customer.moiamissions.http.v2.GetMissionStatesResult
import io.jallalio.protos.customer.moiamissions.http.v2.MarkMissionsAsShown
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface LoyaltyApiClient {

    @POST("signup")
    @Headers(value = ["accept: application/vnd.example.v1+x-protobuf", "content-type: application/vnd.example.v1+x-protobuf"])
    suspend fun signUp(): Response<Unit>

    /**
     * Unlike the two POST calls, this returns the decoded body directly, so a non-2xx reply
     * surfaces as an exception rather than as a Response.
     */
    @GET("mission-states")
    @Headers(value = ["accept: application/vnd.example.v1+x-protobuf", "content-type: application/vnd.example.v1+x-protobuf"])
    suspend fun getMissionStates(): GetMissionStatesResult

    @POST("mission-states/mark-as-shown")
    @Headers(value = ["accept: application/vnd.example.v1+x-protobuf", "content-type: application/vnd.example.v1+x-protobuf"])
    suspend fun markMissionsAsShown(@Body request: MarkMissionsAsShown): Response<Unit>

    companion object {
        val client: ClientConfig<LoyaltyApiClient> = ClientConfig(
            host = "https://api.missions.example/",
            interceptors = listOf(
                ClientConfig.Header.LocaleHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.TraceHeader
            ),
            clientClass = LoyaltyApiClient::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.example.v1+x-protobuf")
        )
    }
}
