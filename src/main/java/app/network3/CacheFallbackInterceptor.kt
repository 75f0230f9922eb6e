/*
 * Sends each request to the network first. If that attempt throws, or returns a non-successful
 * status, it sends the same request again with the answer forced to come from the HTTP cache.
 */
package app.network3

import logging.Logger
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheFallbackInterceptor : Interceptor {

    /**
     * FORCE_CACHE lets OkHttp answer only from the cache, so if nothing is cached the result is a
     * 504 rather than another network call.
     */
    private fun applyCacheControl(chain: Interceptor.Chain, request: Request) =
        request
            .newBuilder()
            .cacheControl(CacheControl.FORCE_CACHE)
            .build()
            .run { chain.proceed(this) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = try {
            chain.proceed(request)
        } catch (t: Exception) {
            Logger.e(t, "Error while requesting ${request.url}, will try to use cache.")
            return applyCacheControl(chain, request)
        }

        return if (response.isSuccessful) {
            response
        } else {
            Logger.error("Error while requesting ${request.url}, will try to use cache.")
            // The failed response is closed before the chain proceeds a second time, which OkHttp
            // needs in order to reuse the connection.
            response.close()
            applyCacheControl(chain, request)
        }
    }
}
