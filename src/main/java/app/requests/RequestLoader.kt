/*
 * Builds a request from the model factory and passes it to the request manager, with no callback.
 */
package app.requests

import request.RequestManager
import requestmodel.MobileEngageRequestModelFactory

class RequestLoader(
    private val requestManager: RequestManager,
    private val requestModelFactory: MobileEngageRequestModelFactory
) : ClientServiceInternal {

    override fun report() {
        // The try also wraps execute, so an IllegalArgumentException thrown while executing is
        // dropped as well.
        try {
            val request = requestModelFactory.createRequest()
            requestManager.execute(request, null)
        } catch (ignore: IllegalArgumentException) {
            // The request could not be built, so nothing is sent.
        }
    }
}
