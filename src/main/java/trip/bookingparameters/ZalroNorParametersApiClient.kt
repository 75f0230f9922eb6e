/*
 * Retrofit definition for fetching booking parameters as a protobuf GetBookingParametersResult.
 * The companion's ClientConfig supplies what is needed to build the client: the host, the header
 * interceptors, the protobuf converter and the caching.
 */
package trip.bookingparameters

import app.network2.ClientConfig
import io.jallalio.protos.trip.bookingparameters.http.v2.GetBookingParametersResult
import retrofit2.http.GET
import retrofit2.http.Headers

interface ZalroNorParametersApiClient {

    /**
     * Both headers name the same protobuf media type as the converter in service, so keep all
     * three in step.
     */
    @Headers("accept: application/vnd.example.v2+x-protobuf", "content-type: application/vnd.example.v2+x-protobuf")
    @GET("trip/booking-parameters")
    suspend fun fetchBookingParameters(): GetBookingParametersResult

    companion object ZalroNorParametersApiDefinition {
        /**
         * Caching is enabled with a user-scoped lifetime, and UseCacheOnErrorInterceptor is listed
         * alongside the trace, session, installation, auth and experiment headers.
         */
        val service =
            ClientConfig(
                host = "https://trip-booking.api.example/",
                interceptors = listOf(
                    ClientConfig.Header.TraceHeader,
                    ClientConfig.Header.AppSessionIdHeader,
                    ClientConfig.Header.InstallationIdHeader,
                    ClientConfig.Header.AuthHeader(),
                    ClientConfig.Header.ExperimentsHeader,
                    ClientConfig.Header.UseCacheOnErrorInterceptor
                ),
                clientClass = ZalroNorParametersApiClient::class.java,
                converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.example.v2+x-protobuf"),
                cacheMode = ClientConfig.CacheMode.Enabled(
                    cacheLifetime = ClientConfig.CacheMode.Enabled.CacheLifetime.User,
                )
            )
    }
}
