/*
 * Stamps each request with a moia-installation-id header holding the injected installation id's
 * value, then forwards it.
 */
package app.network3

import io.jallalio.neptune.contract.model.InstallationId
import okhttp3.Interceptor
import okhttp3.Response

class InstallationIdInterceptor(private val installationId: InstallationId) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        with(chain.request()) {
            val builder = this.newBuilder()
            // addHeader appends, so any same-named header that is already present is kept as well.
            builder.addHeader("moia-installation-id", installationId.value)
            chain.proceed(builder.build())
        }
}
