package requestfactory

import app.context.RequestContext
import endpoint.BaseUrlProvider

/**
 * What the marketing SDK's client requests are built from: the
 * application code, the request context and the client service's base URL.
 */
class MobileEngageRequestModelFactory(
    val requestContext: RequestContext,
    val endpointProvider: BaseUrlProvider,
    private val applicationCode: String?,
) {
    fun applicationCode(): String? = applicationCode
}
