/*
 * Declares a Retrofit interface for two protobuf POST calls about trip cancellation: fetching the
 * reason categories and submitting the chosen feedback. Its companion object builds the client
 * configuration from a host, a proto converter for the same media type as the headers, and a list
 * of header interceptors.
 */
package trip.cancellation.api

import app.network2.ClientConfig
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationFeedback
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasons
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CancellationReasonsApi {

    @POST("/cancellation/categories")
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf",
    )
    /**
     * Because this suspend function returns the body type and not a Response, Retrofit throws on a
     * non-success HTTP status.
     */
    suspend fun getCancellationReasons(@Body tripCancellationReasons: CancellationReasons): CancellationReasonsResult

    @POST("/cancellation/result")
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf",
    )
    /**
     * Returns the raw Response, so an error status does not throw here by itself; whoever calls
     * this has to inspect the status.
     */
    suspend fun submitCancellationFeedback(@Body tripCancellationFeedback: CancellationFeedback): Response<Unit>

    companion object {
        // The converter's media type must stay in step with the accept and content-type headers
        // declared on both calls.
        val apiClient = ClientConfig(
            host = "https://trip-api.example/",
            clientClass = CancellationReasonsApi::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.example.v1+x-protobuf"),
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            )
        )
    }
}
