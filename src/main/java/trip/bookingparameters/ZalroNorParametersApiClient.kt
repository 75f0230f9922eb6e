package trip.bookingparameters

import app.network2.ClientConfig
import io.jallalio.protos.trip.bookingparameters.http.v2.GetBookingParametersResult
import nl0.f_2
import nl0.k_2

interface ZalroNorParametersApiClient {

    /**
     * These media types must stay equal to the converter's mediaType below, or requests and
     * responses will not match the protobuf format.
     */
    @k_2("accept: application/vnd.example.v2+x-protobuf", "content-type: application/vnd.example.v2+x-protobuf")
    @f_2("trip/booking-parameters")
    suspend fun fetchBookingParameters(): GetBookingParametersResult

    companion object ZalroNorParametersApiDefinition {
        /**
         * The cache lifetime is User, and a request sends auth, trace, session, installation and
         * experiments headers.
         */
        val service =
            ClientConfig(
                host = "https://trip-booking.api.example/",
                interceptors = listOf(
                    ClientConfig.Interceptor.TraceHeader.instance,
                    ClientConfig.Interceptor.AppSessionIdHeader.instance,
                    ClientConfig.Interceptor.InstallationIdHeader.instance,
                    ClientConfig.Interceptor.AuthHeader(),
                    ClientConfig.Interceptor.ExperimentsHeader.instance,
                    ClientConfig.Interceptor.UseCacheOnErrorInterceptor.instance
                ),
                clientClass = ZalroNorParametersApiClient::class.java,
                converterDataType = ClientConfig.ConverterDataType.ProtoConverter(mediaType = "application/vnd.example.v2+x-protobuf"),
                cacheMode = ClientConfig.CacheMode.Enabled(
                    cacheLifetime = ClientConfig.CacheMode.Enabled.CacheLifetime.User,
                    duration = 1
                )
            )
    }
}
