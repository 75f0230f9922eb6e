/*
 * Adds a moia-app-session-id header holding the injected session id's value to every request, then
 * forwards it.
 */
package app.network3

import app.session3.AppSessionId
import okhttp3.Interceptor
import okhttp3.Response

internal class AppSessionIdInterceptor(private val appSessionId: AppSessionId) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        with(chain.request()) {
            val builder = this.newBuilder().addHeader("moia-app-session-id", appSessionId.value)
            chain.proceed(builder.build())
        }
}
