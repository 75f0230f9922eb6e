/*
 * Declares the Retrofit endpoints for address suggestions, favorite toggling and
 * address-replacement search, all exchanging protobuf bodies under one vendor MIME type. The
 * companion's ClientConfig binds this interface to its base URL, trace and auth headers and a
 * proto converter. ZenroVioRepository calls these suspend methods and maps their proto responses
 * to client models.
 */
package zenrovio.api

import app.network2.ClientConfig
import auth2.AuthState
import io.jallalio.protos.trip.zenrovio.http.v1.BookedAddressesHistoryResponse
import io.jallalio.protos.trip.zenrovio.http.v1.SearchAddressReplacementRequest
import io.jallalio.protos.trip.zenrovio.http.v1.SearchAddressReplacementResponse
import io.jallalio.protos.trip.zenrovio.http.v1.ToggleFavoriteRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Used by the converter and by the accept and content-type headers of every endpoint, so changing
 * it changes all three calls at once.
 */
private const val MIME_TYPE_V1_PROTOBUF = "application/vnd.example.v1+x-protobuf"

interface ZenroVioApi {

    companion object {
        val apiService = ClientConfig(
            "https://trip-suggestions.api.example/",
            listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AuthHeader(mode = AuthState.EnsureAuthenticated),
            ),
            ZenroVioApi::class.java,
            ClientConfig.ConverterDataType.Proto(MIME_TYPE_V1_PROTOBUF),
        )
    }

    @POST("/toggle-favorite")
    @Headers(
        "accept: $MIME_TYPE_V1_PROTOBUF",
        "content-type: $MIME_TYPE_V1_PROTOBUF"
    )
    suspend fun toggleFavorite(@Body request: ToggleFavoriteRequest): BookedAddressesHistoryResponse

    @GET("/suggested-addresses")
    @Headers(
        "accept: $MIME_TYPE_V1_PROTOBUF",
        "content-type: $MIME_TYPE_V1_PROTOBUF"
    )
    /**
     * Sends the limit as a query parameter and returns the same type as toggleFavorite, so both
     * can share one mapper.
     */
    suspend fun getSuggestedAddresses(@Query("limit") limit: Int): BookedAddressesHistoryResponse

    @POST("/search-address-replacement")
    @Headers(
        "accept: $MIME_TYPE_V1_PROTOBUF",
        "content-type: $MIME_TYPE_V1_PROTOBUF"
    )
    suspend fun searchAddressReplacement(@Body request: SearchAddressReplacementRequest): SearchAddressReplacementResponse
}
