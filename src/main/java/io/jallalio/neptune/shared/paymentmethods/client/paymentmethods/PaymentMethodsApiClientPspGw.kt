/*
 * Retrofit interface for the PSP gateway's payment-method endpoints: list, create, verify and
 * delete by token, all in the same protobuf media type. Its companion ClientConfig names the
 * gateway host, the same header interceptors as PaymentMethodsApiClient and a Proto converter for
 * that media type. Unlike that client, it has a verify call but no set-default call.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods

import app.network2.ClientConfig
import app.network2.ClientConfig.ConverterDataType
import app.network2.ClientConfig.Header
import retrofit2.Response
import io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethod
import io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult
import io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.GetPaymentMethodsResult
import io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.VerifyPaymentMethod
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentMethodsApiClientPspGw {

    @Headers(
        "accept: application/vnd.moia.v1+x-protobuf",
        "content-type: application/vnd.moia.v1+x-protobuf"
    )
    /**
     * The paths start with a slash, so Retrofit resolves them from the host root and drops any
     * path segment of the base URL.
     */
    @GET("/app/payment-methods")
    suspend fun getPaymentMethods(): GetPaymentMethodsResult

    @Headers(
        "accept: application/vnd.moia.v1+x-protobuf",
        "content-type: application/vnd.moia.v1+x-protobuf"
    )
    @POST("/app/payment-methods/create")
    suspend fun createPaymentMethod(@Body request: CreatePaymentMethod): CreatePaymentMethodResult

    @Headers(
        "accept: application/vnd.moia.v1+x-protobuf",
        "content-type: application/vnd.moia.v1+x-protobuf"
    )
    /**
     * Verification returns the same CreatePaymentMethodResult type as create.
     */
    @POST("/app/payment-methods/verify")
    suspend fun verifyPaymentMethod(@Body request: VerifyPaymentMethod): CreatePaymentMethodResult

    @DELETE("/app/payment-methods/{token}")
    @Headers(
        "accept: application/vnd.moia.v1+x-protobuf",
        "content-type: application/vnd.moia.v1+x-protobuf"
    )
    /**
     * Deletion yields Response<Unit>, so callers check the HTTP status themselves.
     */
    suspend fun deletePaymentMethod(@Path("token") token: String): Response<Unit>

    companion object {
        val config = ClientConfig(
            host = "https://psp-gateway-app.api.trip.prd.example/",
            interceptors = listOf(
                Header.TraceHeader,
                Header.AppSessionIdHeader,
                Header.InstallationIdHeader,
                Header.AuthHeader(),
                Header.ExperimentsHeader,
            ),
            clientClass = PaymentMethodsApiClientPspGw::class.java,
            converterDataType = ConverterDataType.Proto("application/vnd.moia.v1+x-protobuf")
        )
    }
}
