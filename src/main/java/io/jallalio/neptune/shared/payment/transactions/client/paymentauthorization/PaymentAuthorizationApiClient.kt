/*
 * Declares the two payment-authorization gateway calls as suspend Retrofit endpoints that exchange
 * protobuf messages. Its companion config collects the host, the header interceptors, the
 * interface class and a protobuf converter, so a network layer can build a client for it.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization

import app.network2.ClientConfig
import io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePayment
import io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult
import io.jallalio.protos.pspgateway.paymentauthorization.http.v1.VerifyAuthorization
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.PUT

interface PaymentAuthorizationApiClient {
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf",
    )
    /**
     * Sends the AuthorizePayment body encoded as protobuf and decodes the response into
     * AuthorizePaymentResult.
     */
    @PUT("app/payment-authorization/authorize")
    suspend fun authorizePayment(@Body authorizePayment: AuthorizePayment): AuthorizePaymentResult

    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf",
    )
    /**
     * Uses PATCH and returns the same result type as authorize, so callers can handle both
     * responses the same way.
     */
    @PATCH("app/payment-authorization/verify")
    suspend fun verifyAuthorization(@Body verifyAuthorization: VerifyAuthorization): AuthorizePaymentResult

    companion object {
        /**
         * The media type given to the Proto converter matches the accept and content-type headers
         * on both methods, so change all of them together.
         */
        val config = ClientConfig<PaymentAuthorizationApiClient>(
            host = "https://psp-gateway-app.api.example/",
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            ),
            clientClass = PaymentAuthorizationApiClient::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.example.v1+x-protobuf"),
        )
    }
}
