/*
 * Retrofit contract and client setup for cancelling a trip: one protobuf POST to the cancel path,
 * plus a shared ClientConfig that names the host, the header interceptors and the proto converter.
 */
package app.tripcancel2

import app.network2.ClientConfig
import app.network2.ClientConfig.ConverterDataType
import app.network2.ClientConfig.Header
import io.jallalio.protos.triphandling.cancel.v6.CancelTrip
import io.jallalio.protos.triphandling.cancel.v6.CancelTripResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CancelTripApi {

    /**
     * Both headers use the same vendor protobuf media type that the converter below is configured
     * with, so all three must be kept in step.
     */
    @Headers(
        "accept: application/vnd.example.v6+x-protobuf",
        "content-type: application/vnd.example.v6+x-protobuf"
    )
    @POST("cancel")
    suspend fun cancelTrip(
        @Body body: CancelTrip
    ): CancelTripResult

    companion object {

        val apiBuilder: ClientConfig<CancelTripApi> = ClientConfig(
            host = "https://trip-handling.trip.prd.example/",
            interceptors = listOf(
                Header.TraceHeader,
                Header.AppSessionIdHeader,
                Header.InstallationIdHeader,
                Header.AuthHeader(),
                Header.ExperimentsHeader,
            ),
            clientClass = CancelTripApi::class.java,
            converterDataType = ConverterDataType.Proto("application/vnd.example.v6+x-protobuf"),
        )
    }
}
