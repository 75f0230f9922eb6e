/*
 * create discards the header and returns the provider's object cast to Interceptor. It throws
 * ClassCastException when the provider yields another type.
 */
package app.di6

import app.network2.ClientConfig
import app.network2.InterceptorCreator
import javax.inject.Provider
import okhttp3.Interceptor

internal class SharedProviderInterceptor(
    private val provider: Provider<*>
) : InterceptorCreator {

    override fun create(header: ClientConfig.Header) = provider.get() as Interceptor
}
