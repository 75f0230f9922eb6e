/*
 * Declares the HTTP endpoints for place autocomplete and place details, plus a companion client
 * configuration from which the service can be built. Both calls are suspend functions that return
 * parsed JSON models.
 */
package address.search.places

import app.network2.ClientConfig
import auth2.AuthState
import io.jallalio.neptune.shared.address.search.client.places.model.AutoCompletePredictionsResponse
import io.jallalio.neptune.shared.address.search.client.places.model.PlaceDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PlacesApi {

  companion object {
    /**
     * Every request carries trace, app session, authorization and experiments headers; the auth
     * header takes its value from AuthState.PeekToken.
     */
    val client =
      ClientConfig(
        host = "https://places.example/",
        interceptors =
          listOf(
            ClientConfig.Header.TraceHeader,
            ClientConfig.Header.AppSessionIdHeader,
            ClientConfig.Header.AuthHeader("authorization", AuthState.PeekToken),
            ClientConfig.Header.ExperimentsHeader,
          ),
        clientClass = PlacesApi::class.java,
        converterDataType = ClientConfig.ConverterDataType.Json,
      )
  }

  /**
   * Fields are sent unencoded, so a comma-joined value such as "geometry,name" keeps its commas.
   */
  @GET("place/details/json")
  suspend fun getPlaceDetails(
    @Query("sessiontoken") sessionToken: String,
    @Query("place_id") placeId: String,
    @Query("language") language: String,
    @Query("fields", encoded = true) fields: String,
  ): PlaceDetailsResponse

  @GET("place/autocomplete/json")
  suspend fun getAutoCompletePredictions(
    @Query("sessiontoken") sessionToken: String,
    @Query("input") input: String,
    @Query("language") language: String,
    @Query("location") location: String? = null,
    @Query("radius") radiusMeters: Int? = null,
  ): AutoCompletePredictionsResponse
}
