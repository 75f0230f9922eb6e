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

  init {
    // appendPath encodes merchantId, so a slash inside it stays within one path segment.
    Uri.parse(predictServiceEndpointProvider.endpointPrefix())
      .buildUpon()
      .appendPath(requestContext.merchantId)
  }

}
