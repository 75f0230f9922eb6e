package app.pridelia

import app.network.annotations.Body
import app.network.annotations.Delete
import app.network.annotations.Get
import app.network.annotations.Headers
import app.network.annotations.Post
import app.network2.ClientConfig
import app.platform2.Response2
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.CreatePackageContract
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.CreatePackageContractResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetCustomerStateResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetPackageOffer
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetPackageOfferResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCode
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCodeResult

/**
 * Paths are relative to the base URL in API; every protobuf call sends and expects the same vendor
 * media type.
 */
internal interface ZenvoMexApi {

    @Get("customer/state")
    @Headers(
        "accept: application/vnd.example.v2+x-protobuf",
        "content-type: application/vnd.example.v2+x-protobuf"
    )
    suspend fun getCustomerState(): GetCustomerStateResult

    /**
     * A POST, since the offer query travels as a protobuf body.
     */
    @Post("package-offers")
    @Headers(
        "accept: application/vnd.example.v2+x-protobuf",
        "content-type: application/vnd.example.v2+x-protobuf"
    )
    suspend fun getPackageOffer(
        @Body getPackageOffer: GetPackageOffer
    ): GetPackageOfferResult

    @Post("package-contracts")
    @Headers(
        "accept: application/vnd.example.v2+x-protobuf",
        "content-type: application/vnd.example.v2+x-protobuf"
    )
    suspend fun createPackageContract(
        @Body createPackageContract: CreatePackageContract
    ): CreatePackageContractResult

    @Post("package-contracts/redeem-code")
    @Headers(
        "accept: application/vnd.example.v2+x-protobuf",
        "content-type: application/vnd.example.v2+x-protobuf"
    )
    suspend fun redeemCode(
        @Body redeemCode: RedeemCode
    ): RedeemCodeResult

    /**
     * No protobuf headers here; the raw Response2 lets the caller check the status without parsing
     * a body.
     */
    @Delete("customer/state")
    suspend fun deleteCustomerState(): Response2<Unit>

    companion object {
        // Keep the converter content type equal to the per-method accept and content-type headers.
        val API = ClientConfig(
            baseUrl = "https://payment-packages.api.example/",
            headers = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            ),
            apiClass = ZenvoMexApi::class.java,
            converter = ClientConfig.ConverterDataType.ProtoConverter(
                contentType = "application/vnd.example.v2+x-protobuf"
            )
        )
    }
}
