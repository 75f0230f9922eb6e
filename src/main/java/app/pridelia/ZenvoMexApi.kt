/*
 * Declares the Retrofit endpoints of the package payment service and the client configuration used
 * to build them. The four protobuf methods suspend and return the decoded message itself, so a
 * non-2xx reply surfaces as an exception thrown by Retrofit instead of a value.
 * deleteCustomerState instead returns the raw Response. API bundles the host, the header
 * interceptors and a protobuf converter whose content type matches the per-method headers.
 */
package app.pridelia

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import app.network2.ClientConfig
import retrofit2.Response
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.CreatePackageContract
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.CreatePackageContractResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetCustomerStateResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetPackageOffer
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetPackageOfferResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCode
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCodeResult

internal interface ZenvoMexApi {

    @GET("customer/state")
    @Headers(
        "accept: application/vnd.example.v2+x-protobuf",
        "content-type: application/vnd.example.v2+x-protobuf"
    )
    suspend fun getCustomerState(): GetCustomerStateResult

    @POST("package-offers")
    @Headers(
        "accept: application/vnd.example.v2+x-protobuf",
        "content-type: application/vnd.example.v2+x-protobuf"
    )
    /**
     * The request message goes in the body and is serialized by the protobuf converter configured
     * in API.
     */
    suspend fun getPackageOffer(
        @Body getPackageOffer: GetPackageOffer
    ): GetPackageOfferResult

    @POST("package-contracts")
    @Headers(
        "accept: application/vnd.example.v2+x-protobuf",
        "content-type: application/vnd.example.v2+x-protobuf"
    )
    suspend fun createPackageContract(
        @Body createPackageContract: CreatePackageContract
    ): CreatePackageContractResult

    @POST("package-contracts/redeem-code")
    @Headers(
        "accept: application/vnd.example.v2+x-protobuf",
        "content-type: application/vnd.example.v2+x-protobuf"
    )
    suspend fun redeemCode(
        @Body redeemCode: RedeemCode
    ): RedeemCodeResult

    /**
     * No protobuf headers here; the raw Response lets the caller check the status without parsing
     * a body.
     */
    @DELETE("customer/state")
    suspend fun deleteCustomerState(): Response<Unit>

    companion object {
        val API = ClientConfig(
            host = "https://payment-packages.api.example/",
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            ),
            clientClass = ZenvoMexApi::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto(
                contentType = "application/vnd.example.v2+x-protobuf"
            )
        )
    }
}
