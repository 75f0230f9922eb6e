/*
 * Declares a Retrofit endpoint that downloads an SVG image from a URL supplied by the caller,
 * together with the client configuration it is built with.
 */
package app.offer.image

import app.network2.ClientConfig
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface ImprobableOfferImageApi {

    @Headers("accept: image/svg+xml")
    @GET
    suspend fun getImage(
        @Url url: String,
    ): ResponseBody

    companion object {
        /**
         * URLs passed to getImage are resolved against this base, and responses are cached.
         */
        val client = ClientConfig(
            "https://img.trip.prd.example/",
            emptyList(),
            ImprobableOfferImageApi::class.java,
            null,
            cacheMode = ClientConfig.CacheMode.Enabled(),
        )
    }
}
