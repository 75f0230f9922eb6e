/*
 * Declares the Retrofit endpoint that fetches trip history as a protobuf message, together with
 * the client configuration that builds it. The call returns an RxJava Single, so it emits one
 * result or one error.
 */
package app.triphistory

import app.network2.ClientConfig
import app.network2.ClientConfig.ConverterDataType.Proto
import app.network2.ClientConfig.Header
import io.jallalio.protos.triphistory.http.v1.TripHistoryResult
import retrofit2.http.GET
import retrofit2.http.Headers
import io.reactivex.rxjava3.core.Single
/**
 * The same media type is used in both headers and in the converter, so the request and response
 * formats stay consistent.
 */
private const val PROTOBUF_MIME_TYPE = "application/vnd.example.v1+x-protobuf"

interface TripHistoryApi {
    @GET("trip-history")
    @Headers(
        "accept: $PROTOBUF_MIME_TYPE",
        "content-type: $PROTOBUF_MIME_TYPE"
    )
    fun getTripHistory(): Single<TripHistoryResult>

    companion object {
        // Proto(PROTOBUF_MIME_TYPE) pairs the response decoding with the same media type that the
        // accept header asks for.
        val clientFactory: ClientConfig<TripHistoryApi> =
            ClientConfig(
                host = "https://trip-history.api.example/",
                interceptors = listOf(
                    Header.TraceHeader,
                    Header.AppSessionIdHeader,
                    Header.InstallationIdHeader,
                    Header.AuthHeader(),
                    Header.ExperimentsHeader,
                ),
                clientClass = TripHistoryApi::class.java,
                converterDataType = Proto(PROTOBUF_MIME_TYPE),
            )
    }
}
