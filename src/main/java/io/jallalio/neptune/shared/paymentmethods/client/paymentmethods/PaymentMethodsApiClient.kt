/*
 * Retrofit interface for the payment-method endpoints under the host in config: list, create,
 * delete by token and set default, each sending and accepting the same protobuf media type. The
 * companion's ClientConfig bundles the interface class with its host, the header interceptors and
 * a Proto converter for that media type for building the client.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods

import app.network2.ClientConfig
import app.network2.ClientConfig.ConverterDataType
import app.network2.ClientConfig.Header
import retrofit2.Response
import io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethod
import io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethodResult
import io.jallalio.protos.payment.paymentmethods.http.v1.GetPaymentMethodsResult
import io.jallalio.protos.payment.paymentmethods.http.v1.SetDefaultPaymentMethod
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentMethodsApiClient {

    @Headers(
        "accept: application/vnd.moia.v1+x-protobuf",
        "content-type: application/vnd.moia.v1+x-protobuf"
    )
    /**
     * The relative path has no leading slash, so Retrofit resolves it beneath the host URL, which
     * ends in a slash.
     */
    @GET("paymentmethod")
    suspend fun getPaymentMethods(): GetPaymentMethodsResult

    @Headers(
        "accept: application/vnd.moia.v1+x-protobuf",
        "content-type: application/vnd.moia.v1+x-protobuf"
    )
    @POST("paymentmethod")
    suspend fun createPaymentMethod(@Body request: CreatePaymentMethod): CreatePaymentMethodResult

    @DELETE("paymentmethod/{token}")
    @Headers(
        "accept: application/vnd.moia.v1+x-protobuf",
        "content-type: application/vnd.moia.v1+x-protobuf"
    )
    suspend fun deletePaymentMethod(@Path("token") token: String): Response<Unit>

    @Headers(
        "accept: application/vnd.moia.v1+x-protobuf",
        "content-type: application/vnd.moia.v1+x-protobuf"
    )
    @PUT("paymentmethod/default")
    suspend fun setDefaultPaymentMethod(@Body request: SetDefaultPaymentMethod): Response<Unit>

    companion object {
        // AuthHeader() is constructed once, when the companion initialises, while the other
        // headers are referenced as objects.
        val config = ClientConfig(
            host = "https://payment2.api.trip.prd.example/",
            interceptors = listOf(
                Header.TraceHeader,
                Header.AppSessionIdHeader,
                Header.InstallationIdHeader,
                Header.AuthHeader(),
                Header.ExperimentsHeader,
            ),
            clientClass = PaymentMethodsApiClient::class.java,
            converterDataType = ConverterDataType.Proto("application/vnd.moia.v1+x-protobuf")
        )
    }
}
