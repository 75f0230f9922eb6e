/*
 * Retrofit interface that downloads a named configuration file as a raw response body. Its
 * companion holds the client configuration: host, trace, session, experiment and cache-on-error
 * header interceptors, JSON conversion, and caching that lasts for the app's lifetime.
 */
package config2

import app.network2.ClientConfig
import app.network2.ClientConfig.CacheMode.Enabled
import app.network2.ClientConfig.CacheMode.Enabled.CacheLifetime
import app.network2.ClientConfig.ConverterDataType.Json
import app.network2.ClientConfig.Header
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

interface TripConfigApi {

    /**
     * The file name fills the path segment, so fetchConfigFile("a.json") requests /a.json on the
     * configured host; Retrofit URL-encodes the value by default.
     */
    @GET("/{configFile}")
    suspend fun fetchConfigFile(@Path("configFile") configFile: String): ResponseBody

    companion object {
        val configService = ClientConfig(
            clientClass = TripConfigApi::class.java,
            host = "https://cfg.trip.example/",
            interceptors = listOf(
                Header.TraceHeader,
                Header.AppSessionIdHeader,
                Header.ExperimentsHeader,
                Header.UseCacheOnErrorInterceptor
            ),
            converterDataType = Json,
            cacheMode = Enabled(cacheLifetime = CacheLifetime.App),
        )
    }

}
