/*
 * Base for interceptors that rewrite a request only when shouldModify accepts it. modify then
 * gathers headers and payload from the overridable builders, whose defaults return the request's
 * own values, and rebuilds the request.
 */
package app.renrovo

import app.context.RequestContext
import app.interceptor.RequestInterceptor
import net.jalvovia.ExtendedRequestModel
import net.jalvovia.RequestModel

abstract class RequestModifier(requestContext: RequestContext) : RequestInterceptor<RequestModel, RequestModel> {

    abstract fun shouldModify(requestModel: RequestModel): Boolean

    open fun buildHeaders(requestModel: RequestModel): Map<String, String> {
        return requestModel.headers
    }

    open fun buildPayload(requestModel: RequestModel): Map<String, Any?>? {
        return requestModel.payload
    }

    final override fun modify(requestModel: RequestModel): RequestModel {
        return if (shouldModify(requestModel)) {
            val headers = buildHeaders(requestModel)
            val payload = buildPayload(requestModel)
            // Rebuilding through ExtendedRequestModel.Builder when the input is that subtype keeps
            // the result the same type; otherwise the plain builder is used.
            if (requestModel is ExtendedRequestModel) {
                val builder = ExtendedRequestModel.Builder(requestModel)
                builder.headers(headers)
                // A null payload skips the payload call on the builder, so a subclass returns null
                // to avoid setting one.
                if (payload != null) {
                    builder.payload(payload)
                }
                builder.build()
            } else {
                val builder = RequestModel.Builder(requestModel)
                builder.headers(headers)
                if (payload != null) {
                    builder.payload(payload)
                }
                builder.build()
            }
        } else {
            requestModel
        }
    }
}
