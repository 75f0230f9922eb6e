/*
 * Declares a Retrofit endpoint that POSTs a protobuf NotifyPaymentError body and returns a
 * Response with no body. It also holds a ClientConfig that pairs this interface with its base URL,
 * the headers to attach and a protobuf converter.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymenterror

import io.jallalio.protos.pspgateway.paymenterror.http.v1.NotifyPaymentError
import app.network2.ClientConfig
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaymentErrorApiClient {
    @Suppress("UndocumentedPublicFunction")
    @POST("app/payment-error")
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf"
    )
    suspend fun notifyPaymentError(@Body notifyPaymentError: NotifyPaymentError): Response<Unit>

    companion object {
        // The converter's media type is a separate literal from the Accept and Content-Type values
        // on notifyPaymentError, so change all three together.
        val config = ClientConfig(
            "https://psp-gateway-app.api.example/",
            listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            ),
            PaymentErrorApiClient::class.java,
            ClientConfig.ConverterDataType.Proto("application/vnd.example.v1+x-protobuf")
        )
    }
}
