/*
 * Retrofit interface for reading and replacing a trip's invoice note using protobuf bodies,
 * together with the ClientConfig that builds it. Both calls use the path trip/note/{tripId} under
 * the host, and the Proto converter is set to the same media type that the headers declare.
 */
package app.invoice

import app.network2.ClientConfig
import app.network2.ClientConfig.Header
import io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.GetTripInvoiceNoteResult
import io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface TripInvoiceNoteApi {
    /**
     * This call returns the decoded body directly, so under Retrofit a non-2xx response is thrown
     * as an exception instead of being returned. The PUT below returns Response<Unit>, which
     * leaves checking the status to its caller.
     */
    @GET("trip/note/{tripId}")
    @Headers("accept: application/vnd.moia.v1+x-protobuf", "content-type: application/vnd.moia.v1+x-protobuf")
    suspend fun getTripInvoiceNote(@Path("tripId") tripId: String): GetTripInvoiceNoteResult

    @Headers("accept: application/vnd.moia.v1+x-protobuf", "content-type: application/vnd.moia.v1+x-protobuf")
    @PUT("trip/note/{tripId}")
    suspend fun setTripInvoiceNote(@Path("tripId") tripId: String, @Body request: SetTripInvoiceNote): Response<Unit>

    companion object {
        val client = ClientConfig(
            host = "https://payment2.api.trip.example/financialdocuments/invoice/",
            interceptors = listOf(
                Header.TraceHeader,
                Header.AppSessionIdHeader,
                Header.InstallationIdHeader,
                Header.AuthHeader(),
                Header.ExperimentsHeader,
            ),
            clientClass = TripInvoiceNoteApi::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.moia.v1+x-protobuf"),
        )
    }
}
