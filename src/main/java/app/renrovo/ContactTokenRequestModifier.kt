/*
 * Adds the stored contact token as a header to API requests, only once a token is stored. Mobile
 * requests and the request that fetches the token itself are left out.
 */
package app.renrovo

import app.context.RequestContext
import app.helper.RequestModelHelper
import net.jalvovia.RequestModel

class ContactTokenRequestModifier(
    private val requestContext: RequestContext,
    private val requestModelHelper: RequestModelHelper
) : RequestModifier(requestContext) {

    override fun shouldModify(requestModel: RequestModel): Boolean {
        return requestModelHelper.isApiRequest(requestModel) &&
                !isRequestToFetchContactToken(requestModel) &&
                !requestModelHelper.isMobileRequest(requestModel) &&
                requestContext.contactToken.get() != null
    }

    override fun buildHeaders(requestModel: RequestModel): Map<String, String> {
        return requestModel.headers.toMutableMap().also { headers ->
            requestContext.contactToken.get()?.let { headers["X-Contact-Token"] = it }
        }
    }

    /**
     * A request counts as the token fetch when its URL matches the provided base URL and ends in
     * /contact-token, so that fetch is not sent with the token it is fetching.
     */
    private fun isRequestToFetchContactToken(requestModel: RequestModel): Boolean {
        val contactTokenUrl = requestModel.url.toString()
        val baseUrl = arrayOf(requestModelHelper.baseUrlProvider.provideBaseUrl())
        return RequestModelHelper.matchesAnyUrl(contactTokenUrl, baseUrl) && contactTokenUrl.endsWith("/contact-token")
    }
}
