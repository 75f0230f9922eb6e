/*
 * Declares the Retrofit endpoint that fetches service areas as a protobuf result, plus a client
 * configuration pairing it with a base URL, trace, session, auth and experiments headers, and a
 * protobuf converter.
 */
package app.servicearea

import app.network2.ClientConfig
import io.jallalio.protos.sam2.http.v1.ServiceAreasResult
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface ServiceAreaApi {
    /**
     * The empty string is joined to the content-type entry, so exactly two headers are sent, both
     * naming the protobuf media type.
     */
    @Headers(
        "accept: application/vnd.moia.v1+x-protobuf", ""
                + "content-type: application/vnd.moia.v1+x-protobuf"
    )
    @GET("customer/service-areas")
    fun fetchServiceAreas(): Single<ServiceAreasResult>

    companion object {
        // The converter's media type matches the Accept header above, so responses decode as
        // ServiceAreasResult.
        val CLIENT: ClientConfig<ServiceAreaApi> = ClientConfig(
            "https://service-areas.example",
            listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader,
            ),
            ServiceAreaApi::class.java,
            ClientConfig.ConverterDataType.Proto(
                "application/vnd.moia.v1+x-protobuf"
            )
        )
    }
}
