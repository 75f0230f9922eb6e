/*
 * Declares the Retrofit endpoints for listing and assigning coupons, which exchange protobuf
 * messages in both directions, and builds the client configuration that binds them to a base
 * address. Every suspend method maps one HTTP route to a request message and a result message. The
 * companion holds a ClientConfig that names this interface, lists the header providers to attach
 * and sets a protobuf converter for the same media type the endpoints declare.
 */
package app.coupon2

import app.network2.ClientConfig
import io.jallalio.protos.coupon.app.v2.AssignCoupon
import io.jallalio.protos.coupon.app.v2.AssignCouponResult
import io.jallalio.protos.coupon.app.v2.AssignCouponWithOffer
import io.jallalio.protos.coupon.app.v2.AssignCouponWithOfferResult
import io.jallalio.protos.coupon.app.v2.GetCouponsForOffer
import io.jallalio.protos.coupon.app.v2.GetCouponsForOfferResult
import io.jallalio.protos.coupon.app.v2.GetCouponsResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface CouponApi {

    /**
     * Takes no arguments and sends no body, so this request differs between callers only through
     * the headers added by the client configuration.
     */
    @GET("/coupon/customer")
    @Headers(
        "accept: application/vnd.moia.v2+x-protobuf",
        "content-type: application/vnd.moia.v2+x-protobuf"
    )
    suspend fun getCustomerCoupons() : GetCouponsResult

    /**
     * Uses POST so that the offer query travels as a protobuf body.
     */
    @POST("/coupon/offer/list")
    @Headers(
        "accept: application/vnd.moia.v2+x-protobuf",
        "content-type: application/vnd.moia.v2+x-protobuf"
    )
    suspend fun getCouponsForOffer(
        @Body getCouponsRequest: GetCouponsForOffer
    ): GetCouponsForOfferResult

    @POST("/coupon/assign")
    @Headers(
        "accept: application/vnd.moia.v2+x-protobuf",
        "content-type: application/vnd.moia.v2+x-protobuf"
    )
    suspend fun assignCoupon(
        @Body assignCouponRequest: AssignCoupon
    ): AssignCouponResult

    @POST("/coupon/offer/assign")
    @Headers(
        "accept: application/vnd.moia.v2+x-protobuf",
        "content-type: application/vnd.moia.v2+x-protobuf"
    )
    suspend fun assignCouponWithOffer(
        @Body assignCouponRequest: AssignCouponWithOffer
    ): AssignCouponWithOfferResult

    /**
     * The converter's media type repeats the one in every endpoint's accept and content-type
     * headers, so changing one without the others lets them drift apart.
     */
    companion object CouponApiHolder {
        val apiClient = ClientConfig(
            "https://payment-coupon.api.example/",
            listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            ),
            CouponApi::class.java,
            ClientConfig.ConverterDataType.Proto("application/vnd.moia.v2+x-protobuf")
        )
    }
}
