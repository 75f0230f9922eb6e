/*
 * Stamps every request with a JSON content type, the SDK version and a mode header, since
 * shouldModify accepts every request.
 */
package app.renrovo

import app.context.RequestContext
import net.jalvovia.RequestModel

class SdkInfoRequestModifier(private val requestContext: RequestContext) : RequestModifier(requestContext) {

    override fun shouldModify(requestModel: RequestModel) = true

    override fun buildHeaders(requestModel: RequestModel): Map<String, String> {
        return requestModel.headers.toMutableMap().also { headers ->
            headers["Content-Type"] = "application/json"
            headers["X-ZENVOTO-SDK-VERSION"] = requestContext.sdkInfo.version
            // The mode is debug only when sdkInfo.debugMode is set, and production otherwise.
            headers["X-ZENVOTO-SDK-MODE"] = if (requestContext.sdkInfo.debugMode) "debug" else "production"
        }
    }
}
