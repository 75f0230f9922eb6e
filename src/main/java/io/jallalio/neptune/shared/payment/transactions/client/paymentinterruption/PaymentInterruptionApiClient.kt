/*
 * Declares the Retrofit endpoint that sends a protobuf NotifyPaymentInterrupted by PUT, plus the
 * client configuration that builds it.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption

import io.jallalio.protos.pspgateway.paymentinterruption.http.v1.NotifyPaymentInterrupted
import app.network2.ClientConfig
import retrofit2.http.PUT
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers

interface PaymentInterruptionApiClient {

    /**
     * Accept and content type must match the protobuf media type given to the converter below.
     */
    @PUT("app/payment-interruption")
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf"
    )
    suspend fun notifyPaymentInterrupted(@Body notifyPaymentInterrupted: NotifyPaymentInterrupted): Response<Unit>

    companion object {
        // Adds trace, session, installation, auth and experiment headers to each call and converts
        // bodies with a protobuf converter for that media type.
        val config = ClientConfig(
            host = "https://psp-gateway-app.api.trip.prd.example/",
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            ),
            clientClass = PaymentInterruptionApiClient::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.example.v1+x-protobuf")
        )
    }
}
