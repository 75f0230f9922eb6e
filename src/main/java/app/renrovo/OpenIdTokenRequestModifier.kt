/*
 * Puts the context's OpenID token into the payload of mobile API requests whenever one is set.
 */
package app.renrovo

import app.context.RequestContext
import app.helper.RequestModelHelper
import net.jalvovia.RequestModel

class OpenIdTokenRequestModifier(
    private val requestContext: RequestContext,
    private val requestModelHelper: RequestModelHelper
) : RequestModifier(requestContext) {

    override fun shouldModify(requestModel: RequestModel): Boolean {
        return requestModelHelper.isApiRequest(requestModel) &&
                requestModelHelper.isMobileRequest(requestModel) &&
                requestContext.openIdToken != null
    }

    override fun buildPayload(requestModel: RequestModel): Map<String, Any?>? {
        // Starts from an empty map when the request has no payload, so the token is sent either
        // way; an existing openIdToken entry is overwritten.
        return (requestModel.payload?.toMutableMap<String, Any?>() ?: mutableMapOf()).also { payload ->
            payload["openIdToken"] = requestContext.openIdToken
        }
    }
}
