/*
 * Declares the Retrofit endpoints for trip offers, orders and prebooking cancellation, each
 * posting a v7 protobuf body to a path under the configured host. The companion's client config
 * bundles that host, the header interceptors and the protobuf converter with this interface's
 * class. requestTrip and orderTrip return decoded protobuf results. cancelPrebooking returns the
 * raw Response, so the caller reads the outcome from the HTTP status alone.
 */
package app.eltafen

import app.network2.ClientConfig
import app.valtezo.ZalroNorFlags
import io.jallalio.protos.trip.zalronor.http.v7.OrderTrip
import io.jallalio.protos.trip.zalronor.http.v7.OrderTripResult
import io.jallalio.protos.trip.zalronor.http.v7.PrebookingCancelTrip
import io.jallalio.protos.trip.zalronor.http.v7.RequestTrip
import io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ZalroNorApi {
    companion object {

        /**
         * Each DebugHeader pairs a ZalroNorFlags flag with a header name and value. The
         * converter's media type is the same string as the accept and content-type headers on
         * every endpoint below, so change them together.
         */
        val client = ClientConfig(
            host = "https://trip-booking.api.example/",
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader,
                ClientConfig.Header.DebugHeader(ZalroNorFlags.ignoreServiceHours, "moia-debug-ignore-servicehours", "true"),
                ClientConfig.Header.DebugHeader(ZalroNorFlags.useServiceAreaWithSimulatedFleet, "moia-simulation-service-area", "any"),
                ClientConfig.Header.DebugHeader(ZalroNorFlags.exclusiveAutonomousOffers, "moia-debug-ad-exclusive-enabled", "true"),
            ),
            converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.moia.v7+x-protobuf"),
            clientClass = ZalroNorApi::class.java
        )
    }

    /**
     * Retrofit resolves "trip/offer" against the host, and the host's trailing slash keeps the
     * path joined as host plus relative path.
     */
    @Headers("accept: application/vnd.moia.v7+x-protobuf", "content-type: application/vnd.moia.v7+x-protobuf")
    @POST("trip/offer")
    suspend fun requestTrip(@Body requestTrip: RequestTrip): RequestTripResult

    /**
     * This uses the same header pair and relative-path scheme as requestTrip, with the result
     * decoded into the v7 OrderTripResult.
     */
    @Headers("accept: application/vnd.moia.v7+x-protobuf", "content-type: application/vnd.moia.v7+x-protobuf")
    @POST("trip/order")
    suspend fun orderTrip(@Body orderTrip: OrderTrip): OrderTripResult

    /**
     * With Response<Unit> the body is not decoded, so success or failure must be taken from the
     * status code on the returned Response.
     */
    @Headers("accept: application/vnd.moia.v7+x-protobuf", "content-type: application/vnd.moia.v7+x-protobuf")
    @POST("trip/prebooking-cancel")
    suspend fun cancelPrebooking(@Body prebookingCancelTrip: PrebookingCancelTrip): Response<Unit>
}
