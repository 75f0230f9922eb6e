/*
 * Declares Retrofit suspend endpoints for the three trip payment calls. Each one POSTs a protobuf
 * body and gets back Response<Unit>, so only the status and headers are used and any answer body
 * is discarded. The companion builds the ClientConfig: the host, the header interceptors added to
 * each request, and a proto converter for the same media type that the endpoints declare.
 */
package app.payment2

import app.network2.ClientConfig
import io.jallalio.protos.trippayment.app.v2.InitiatePayment
import io.jallalio.protos.trippayment.app.v2.VerificationAborted
import io.jallalio.protos.trippayment.app.v2.VerifyAuthorization
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The trip payment API that [TripPaymentClient] calls:
 * each call sends a v2 proto; a non-2xx answer comes back as a response, which
 * RetryHelper turns into the call's error result.
 */
interface TripPaymentApiClient {

    /**
     * Both headers name the media type that the converter in client uses, so the encoded body
     * matches its declared content type.
     */
    @Headers("accept: application/vnd.example.v2+x-protobuf", "content-type: application/vnd.example.v2+x-protobuf")
    @POST("app/trip-payment/initiate")
    suspend fun initiatePayment(@Body initiatePayment: InitiatePayment): Response<Unit>

    @Headers("accept: application/vnd.example.v2+x-protobuf", "content-type: application/vnd.example.v2+x-protobuf")
    @POST("app/trip-payment/verify-authorization")
    suspend fun verifyAuthorization(@Body verifyAuthorization: VerifyAuthorization): Response<Unit>

    @Headers("accept: application/vnd.example.v2+x-protobuf", "content-type: application/vnd.example.v2+x-protobuf")
    @POST("app/trip-payment/verification-aborted")
    suspend fun reportVerificationAborted(@Body verificationAborted: VerificationAborted): Response<Unit>

    companion object {
        // Each listed header interceptor adds its header to every call on this client.
        val client = ClientConfig<TripPaymentApiClient>(
            host = "https://trip-payment.api.example/",
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            ),
            clientClass = TripPaymentApiClient::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.example.v2+x-protobuf"),
        )
    }
}
