/*
 * Declares the POST call that sends a VerificationAborted protobuf to the backend and gets back
 * only a status. It also holds a shared client setup that names the host, the header interceptors
 * and the protobuf converter.
 */
package calvevio.api

import app.network2.ClientConfig
import io.jallalio.protos.paymentpassenger.tippayment.http.app.v1.VerificationAborted
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** Describes the API for the Tipping Payments Backend service to report verification aborted. */
internal interface CalveVioApi {

    /**
     * Reports the [VerificationAborted] to the backend.
     */
    @POST("tip-payment/verify/abort")
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf"
    )
    /**
     * Because the return type is Response, Retrofit returns non-2xx replies as a Response instead
     * of throwing HttpException. I/O failures still throw.
     */
    suspend fun reportVerificationAborted(@Body report: VerificationAborted): Response<Unit>

    companion object {
        // The converter's media type string is the same one used in both headers above, so keep
        // all three in step.
        val holder: ClientConfig<CalveVioApi> =
            ClientConfig(
                host = "https://payment2.api.trip.example/",
                interceptors = listOf(
                    ClientConfig.Header.TraceHeader,
                    ClientConfig.Header.AppSessionIdHeader,
                    ClientConfig.Header.InstallationIdHeader,
                    ClientConfig.Header.AuthHeader(),
                    ClientConfig.Header.ExperimentsHeader
                ),
                clientClass = CalveVioApi::class.java,
                converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.example.v1+x-protobuf")
            )
    }
}
