/*
 * Declares the Retrofit endpoint that posts a protobuf reduction request to the calculate path and
 * decodes a protobuf result. The companion builds a client configuration for this interface. That
 * configuration sets the base host, adds trace, session, installation, auth and experiment
 * headers, and uses a protobuf converter whose media type matches the accept and content-type
 * headers.
 */
package app.tripprice

import app.network2.ClientConfig
import io.jallalio.protos.trippricereduction.app.v3.CalculateReduction
import io.jallalio.protos.trippricereduction.app.v3.CalculateReductionResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PelbeVoApi {
    @POST("calculate")
    @Headers(
        "accept: application/vnd.example.v3+x-protobuf",
        "content-type: application/vnd.example.v3+x-protobuf"
    )
    suspend fun calculateReduction(
        @Body request: CalculateReduction
    ): CalculateReductionResult

    companion object {
        val api = ClientConfig(
            host = "https://trip-price-reduction.api.example/",
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            ),
            clientClass = PelbeVoApi::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto(
                "application/vnd.example.v3+x-protobuf"
            )
        )
    }
}
