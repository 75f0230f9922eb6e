package response.handlers

import app.network5.ResponseCallback
import app.network5.ResponseModel
import org.json.JSONException
import app.helper.RequestModelHelper
import storage.DeviceInfoPayloadStorage

internal class TokenResponseHandler(
    private val tokenKey: String,
    private val tokenStorage: DeviceInfoPayloadStorage<String>,
    private val requestModelHelper: RequestModelHelper,
) : ResponseCallback() {
    override fun onResult(responseModel: ResponseModel) {
        try {
            // A body without tokenKey, or with a non-string value there, throws JSONException and
            // leaves the stored token unchanged.
            tokenStorage.set(responseModel.getBodyJson()!!.getString(tokenKey))
        } catch (ignored: JSONException) {
        }
    }

    override fun shouldRetry(responseModel: ResponseModel): Boolean {
        // This handler was bound to a specific tokenKey, so we should also check whether the key is
        // in the response before intercepting it
        return requestModelHelper.accepts(responseModel.requestModel)
            && responseModel.getBodyJson()?.has(tokenKey) == true
    }
}
