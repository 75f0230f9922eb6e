/*
 * Declares the Retrofit tipping endpoints and the client configuration used to build them. Both
 * endpoints POST a protobuf message with protobuf accept and content-type headers and return
 * Response<Unit>, so no response body is read on success.
 */
package app.tipping

import app.network2.ClientConfig
import app.network2.ClientConfig.ConverterDataType
import app.network2.ClientConfig.Header
import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.DismissTipping
import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.TipDriver
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

public interface TippingApi {

    /**
     * Uses the same media type as the Proto converter configured in tippingClient below.
     */
    @Headers("accept: application/vnd.example.v1+x-protobuf", "content-type: application/vnd.example.v1+x-protobuf")
    @POST("tip")
    public suspend fun tipDriver(
        @Body tipDiver: TipDriver,
    ): Response<Unit>

    @Headers("accept: application/vnd.example.v1+x-protobuf", "content-type: application/vnd.example.v1+x-protobuf")
    @POST("dismiss")
    public suspend fun dismissTipping(
        @Body dismissTipping: DismissTipping,
    ): Response<Unit>

    public companion object {

        // Bundles the host, the header interceptors listed from ClientConfig.Header, the interface
        // class and a Proto converter for the vendor media type.
        public val tippingClient: ClientConfig<TippingApi> = ClientConfig(
            host = "https://trip-driver-tipping.api.trip.prd.example/",
            interceptors = listOf(
                Header.TraceHeader,
                Header.AppSessionIdHeader,
                Header.InstallationIdHeader,
                Header.AuthHeader(),
                Header.ExperimentsHeader,
            ),
            clientClass = TippingApi::class.java,
            converterDataType = ConverterDataType.Proto("application/vnd.example.v1+x-protobuf")
        )
    }
}
