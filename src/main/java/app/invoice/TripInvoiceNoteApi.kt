package app.invoice

import app.network2.ClientConfig
import app.network2.ClientConfig.Header
import io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.GetTripInvoiceNoteResult
import io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNote
import app.platform2.b0_2
import nl0.a_2
import nl0.f_2
import nl0.k_2
import nl0.p_2
import nl0.s_2

/**
 * Both endpoints share the path "trip/note/{tripId}"; the placeholder must match the "tripId" name
 * given to each tripId parameter.
 */
interface TripInvoiceNoteApi {
    @f_2("trip/note/{tripId}")
    @k_2("accept: application/vnd.moia.v1+x-protobuf", "content-type: application/vnd.moia.v1+x-protobuf")
    suspend fun getTripInvoiceNote(@s_2("tripId") tripId: String): GetTripInvoiceNoteResult

    /**
     * These accept and content-type values repeat the media type passed to the Protobuf converter
     * in client; keep all three identical.
     */
    @k_2("accept: application/vnd.moia.v1+x-protobuf", "content-type: application/vnd.moia.v1+x-protobuf")
    @p_2("trip/note/{tripId}")
    suspend fun setTripInvoiceNote(@s_2("tripId") tripId: String, @a_2 request: SetTripInvoiceNote): b0_2<Unit>

    companion object {
        // baseUrl ends in a slash so relative paths resolve after "invoice/" instead of replacing
        // that segment.
        val client = ClientConfig(
            baseUrl = "https://payment2.api.trip.example/financialdocuments/invoice/",
            interceptors = listOf(
                Header.TraceHeader.instance,
                Header.AppSessionIdHeader.instance,
                Header.InstallationIdHeader.instance,
                Header.AuthHeader(),
                Header.ExperimentsHeader.instance,
            ),
            apiClass = TripInvoiceNoteApi::class.java,
            converterDataType = ClientConfig.ConverterType.Protobuf("application/vnd.moia.v1+x-protobuf"),
        )
    }
}
