package predict

import android.net.Uri
import endpoint.PredictServiceEndpointProvider

/**
 * Request for the Predict service.
 */
class PredictRequest(
  val requestContext: PredictRequestContext,
  val headerFactory: ActionHandler,
  val predictServiceEndpointProvider: PredictServiceEndpointProvider
) {

  /**
   * Additional fields of the request.
   */
  var extraFields: Map<String, Any>? = null

  /**
   * Endpoint address of the request, including the merchant segment.
   */
  val url: String

  init {
    // appendPath encodes merchantId, so a slash inside it stays within one path segment.
    url = Uri.parse(predictServiceEndpointProvider.endpointPrefix())
      .buildUpon()
      .appendPath(requestContext.merchantId)
      .build()
      .toString()
  }

}
