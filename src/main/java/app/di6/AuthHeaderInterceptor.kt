/*
 * Adapts the auth interceptor factory to InterceptorCreator. create casts the header to
 * AuthHeader, so any other header kind throws ClassCastException.
 */
package app.di6

import app.network3.HttpAuthInterceptor
import app.network2.ClientConfig
import app.network2.InterceptorCreator

internal class AuthHeaderInterceptor(
    private val factory: HttpAuthInterceptor.Factory
) : InterceptorCreator {

    override fun create(header: ClientConfig.Header) =
        factory.create(header as ClientConfig.Header.AuthHeader)
}
