/*
 * Adds one configured debug header to a request only while the settings option named in that
 * config reads true; otherwise the request goes through unchanged. A Factory creates one instance
 * per header config.
 */
package app.network3

import app.config.SettingsReader
import app.network2.ClientConfig
import okhttp3.Interceptor
import okhttp3.Response

class ConditionalHeaderInterceptor(
    private val configProvider: SettingsReader,
    private val config: ClientConfig.Header.DebugHeader
) : Interceptor {

    /**
     * Takes only the header config, so the settings reader has to come from whatever implements
     * this factory.
     */
    interface Factory {
        fun create(config: ClientConfig.Header.DebugHeader): ConditionalHeaderInterceptor
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val headerConfig = config
        val originalRequest = chain.request()
        val request =
            if (configProvider.readValue(headerConfig.configOptionToEnableHeader)) {
                originalRequest.newBuilder()
                    .addHeader(headerConfig.headerName, headerConfig.headerValue)
                    .build()
            } else {
                originalRequest
            }
        return chain.proceed(request)
    }
}
