/*
 * Adds client headers to every API request: the stored client state when present, a millisecond
 * timestamp as the request order, and the SDK client id. Other requests pass through unchanged.
 */
package app.renrovo

import app.context.RequestContext
import app.helper.RequestModelHelper
import net.jalvovia.RequestModel

class ClientIdRequestModifier(
    private val requestContext: RequestContext,
    private val requestModelHelper: RequestModelHelper
) : RequestModifier(requestContext) {

    override fun shouldModify(requestModel: RequestModel): Boolean {
        return requestModelHelper.isApiRequest(requestModel)
    }

    override fun buildHeaders(requestModel: RequestModel): Map<String, String> {
        // Works on a new mutable map of the headers, so existing keys survive unless they are
        // overwritten here.
        return requestModel.headers.toMutableMap().also { headers ->
            requestContext.clientState.get()?.let { headers["X-Client-State"] = it }
            headers["X-Request-Order"] = System.currentTimeMillis().toString()
            headers["X-Client-Id"] = requestContext.sdkInfo.clientId
        }
    }
}
