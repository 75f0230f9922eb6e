/*
 * Describes a Retrofit reverse-geocoding endpoint returning JSON, plus the client configuration
 * that pairs its base URL, request headers, this interface and a JSON converter.
 */
package geocode.api

import io.jallalio.neptune.shared.address.search.client.webgeocoding.model.AddressResult
import app.network2.ClientConfig
import retrofit2.http.GET
import retrofit2.http.Query

interface WebGeocodingApi {
    /**
     * Because latlng is marked encoded, it is sent exactly as given, so the comma between latitude
     * and longitude is not percent-encoded.
     */
    @GET("maps/api/geocode/json")
    suspend fun geocode(
        @Query("latlng", encoded = true) latlng: String,
        @Query("language") language: String,
    ): AddressResult

    companion object {
        val client = ClientConfig(
            "https://geocoding-proxy.example/",
            listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.AuthHeader("authorization"),
                ClientConfig.Header.ExperimentsHeader,
            ),
            WebGeocodingApi::class.java,
            ClientConfig.ConverterDataType.Json,
        )
    }

}
