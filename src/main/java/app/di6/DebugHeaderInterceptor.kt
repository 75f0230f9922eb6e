/*
 * Adapts the conditional header interceptor factory to InterceptorCreator. create casts the header
 * to DebugHeader, so passing any other header kind throws ClassCastException.
 */
package app.di6

import app.network3.ConditionalHeaderInterceptor
import app.network2.ClientConfig
import app.network2.InterceptorCreator

internal class DebugHeaderInterceptor(
    private val factory: ConditionalHeaderInterceptor.Factory
) : InterceptorCreator {

    override fun create(header: ClientConfig.Header) =
        factory.create(header as ClientConfig.Header.DebugHeader)
}
