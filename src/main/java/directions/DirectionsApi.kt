/*
 * Declares a Retrofit endpoint that posts a protobuf CalculateDirections body to
 * calculate-directions and returns the decoded protobuf result. The companion ClientConfig
 * supplies the host, the header interceptors and a proto converter. DirectionsRepositoryImpl calls
 * calculate on an injected instance.
 */
package directions

import app.network2.ClientConfig
import io.jallalio.protos.belterix.calculatedirections.v1.CalculateDirections
import io.jallalio.protos.belterix.calculatedirections.v1.CalculateDirectionsResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DirectionsApi {

    /**
     * Both headers carry the same vendor protobuf media type that the converter below is
     * configured with, so requests and replies share one format.
     */
    @Headers("accept: application/vnd.example.v1+x-protobuf", "content-type: application/vnd.example.v1+x-protobuf")
    @POST("calculate-directions")
    suspend fun calculate(@Body body: CalculateDirections): CalculateDirectionsResult

    companion object {
        val client = ClientConfig<DirectionsApi>(
            host = "https://directions.api.example/",
            interceptors =
            listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader,
            ),
            clientClass = DirectionsApi::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.example.v1+x-protobuf"),
        )
    }
}
