/*
 * Handles responses that carry the xp cookie. shouldRetry is true only when the request URL starts
 * with the predict endpoint prefix and the cookie is present. onResult stores that cookie's value
 * in the key-value store under the same name.
 */
package prediction

import endpoint.PredictServiceEndpointProvider
import app.network5.ResponseCallback
import app.network5.ResponseModel
import storage.KeyValueStore

internal class XpCookieHandler(
    private val keyValueStore: KeyValueStore,
    private val predictServiceEndpointProvider: PredictServiceEndpointProvider
) : ResponseCallback() {

    override fun onResult(responseModel: ResponseModel) {
        // The !! throws NullPointerException when the response has no xp cookie.
        responseModel.cookies[X_PAY_CHALLENGE_COOKIE]!!.value.run {
            keyValueStore.putString(X_PAY_CHALLENGE_COOKIE, this)
        }
    }

    override fun shouldRetry(responseModel: ResponseModel): Boolean =
        responseModel.requestModel.url.toString().startsWith(predictServiceEndpointProvider.endpointPrefix()) &&
            responseModel.cookies[X_PAY_CHALLENGE_COOKIE] != null

    companion object {
        private const val X_PAY_CHALLENGE_COOKIE = "xp"
    }
}
