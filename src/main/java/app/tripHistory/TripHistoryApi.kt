package app.triphistory

import app.network2.NetworkClientFactory
import app.network2.NetworkClientFactory.ConverterDataType.ProtoConverter
import app.network2.NetworkClientFactory.Header
import io.jallalio.protos.triphistory.http.v1.TripHistoryResult
import nl0.f_2
import nl0.k_2
import si0.q_2

/**
 * One MIME type serves as the accept and content-type headers and configures the proto converter,
 * so requests and parsing always agree.
 */
private const val PROTOBUF_MIME_TYPE = "application/vnd.example.v1+x-protobuf"

interface TripHistoryApi {
    @f_2("trip-history")
    @k_2(
        "accept: $PROTOBUF_MIME_TYPE",
        "content-type: $PROTOBUF_MIME_TYPE"
    )
    fun getTripHistory(): q_2<TripHistoryResult>

    companion object {
        // Every trip history request carries the trace, session, installation, auth and
        // experiments headers.
        val clientFactory: NetworkClientFactory<TripHistoryApi> =
            NetworkClientFactory(
                baseUrl = "https://trip-history.api.example/",
                headers = listOf(
                    Header.TraceHeader,
                    Header.AppSessionIdHeader,
                    Header.InstallationIdHeader,
                    Header.AuthHeader(),
                    Header.ExperimentsHeader,
                ),
                TripHistoryApi::class.java,
                converterDataType = ProtoConverter(PROTOBUF_MIME_TYPE),
            )
    }
}
