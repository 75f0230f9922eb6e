package io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption

import io.jallalio.protos.pspgateway.paymentinterruption.http.v1.NotifyPaymentInterrupted
import app.network2.ClientConfig
import nl0.p_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers

/**
 * Posts NotifyPaymentInterrupted as protobuf. Returning Response<Unit> makes non-2xx statuses
 * arrive as a value, not an HttpException.
 */
interface PaymentInterruptionApiClient {

    @p_2("app/payment-interruption")
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf"
    )
    suspend fun notifyPaymentInterrupted(@Body notifyPaymentInterrupted: NotifyPaymentInterrupted): Response<Unit>

    companion object {
        // The converter media type must match the accept and content-type headers above.
        val config = ClientConfig(
            baseUrl = "https://psp-gateway-app.api.trip.prd.example/",
            headers = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            ),
            service = PaymentInterruptionApiClient::class.java,
            dataType = ClientConfig.ConverterDataType.ProtoConverter("application/vnd.example.v1+x-protobuf")
        )
    }
}
