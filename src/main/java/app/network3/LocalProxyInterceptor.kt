/*
 * Rewrites every request's URL to plain http on localhost, port 15419, keeping the path and query,
 * and sends it there.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Response

class LocalProxyInterceptor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        with(chain.request()) {
            val localUrl = url.newBuilder().scheme("http").host("localhost").port(15419).build()
            newBuilder().url(localUrl).build().run { chain.proceed(this) }
        }
}
