package app.network2

import okhttp3.Interceptor

/**
 * Makes the interceptor for one of the headers a client's [ClientConfig] names.
 */
interface InterceptorCreator {
    fun create(header: ClientConfig.Header): Interceptor
}
