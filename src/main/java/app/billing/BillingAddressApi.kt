/*
 * Declares the Retrofit service for the billing address endpoints: every call is a suspend
 * function that exchanges protobuf messages under one versioned media type. The paths are relative
 * and resolve against the host set in the companion's ClientConfig. That config also lists the
 * header interceptors and a proto converter bound to the same media type. Calls typed
 * Response<Unit> give the caller the HTTP status without decoding a body. Calls typed as a message
 * return the decoded body directly, so Retrofit raises an exception for them on a non-success
 * status.
 */
package app.billing

import app.network2.ClientConfig
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.CreateBillingAddress
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.CreateBillingAddressResult
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.GetBillingAddressesResult
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.SetDefaultBillingAddress
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.UpdateBillingAddress
import retrofit2.http.PATCH
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface BillingAddressApi {

    /**
     * Reads all stored addresses and decodes them from the protobuf response body.
     */
    @GET("address")

    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf"

    )
    suspend fun getBillingAddresses(): GetBillingAddressesResult

    @DELETE("address/{id}")
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf"
    )
    /**
     * The id is substituted into the path segment; the body type is Unit, so only the status and
     * headers carry the outcome.
     */
    suspend fun deleteBillingAddress(@Path("id") id: String): Response<Unit>

    @POST("address")
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf"
    )
    suspend fun createBillingAddress(@Body request: CreateBillingAddress): CreateBillingAddressResult

    /**
     * Distinct from updateBillingAddress only by the extra "default" path segment; both use PATCH
     * with a protobuf body.
     */
    @PATCH("address/default")
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf"
    )
    suspend fun setDefaultBillingAddress(@Body request: SetDefaultBillingAddress): Response<Unit>

    @PATCH("address")
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf"
    )
    suspend fun updateBillingAddress(@Body request: UpdateBillingAddress): Response<Unit>

    companion object {
        // The media type passed to the converter must match the accept and content-type headers
        // above, or bodies would be encoded in one format and labelled as another.
        val builder: ClientConfig<BillingAddressApi> =
            ClientConfig(
                host = "https://payments.api.example/financialdocuments/billing/",
                interceptors =
                    listOf(
                        ClientConfig.Header.TraceHeader,
                        ClientConfig.Header.AppSessionIdHeader,
                        ClientConfig.Header.InstallationIdHeader,
                        ClientConfig.Header.AuthHeader(),
                        ClientConfig.Header.ExperimentsHeader
                    ),
                clientClass = BillingAddressApi::class.java,
                converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.example.v1+x-protobuf"),
            )
    }
}
