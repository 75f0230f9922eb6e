/*
 * Adds the stored device event state as a JSON object under deviceEventState in event and
 * device-event request payloads. This happens only when a state is stored and the EVENT_SERVICE_V4
 * flag is on.
 */
package app.renrovo

import app.context.RequestContext
import app.feature.FeatureFlag
import app.featurecheck.FeatureFlagChecker
import app.helper.RequestModelHelper
import storage.DeviceInfoPayloadStorage
import net.jalvovia.RequestModel
import org.json.JSONObject

class DeviceEventStateModifier(
    requestContext: RequestContext,
    private val requestModelHelper: RequestModelHelper,
    private val deviceEventStateStorage: DeviceInfoPayloadStorage<String?>
) : RequestModifier(requestContext) {

    override fun shouldModify(requestModel: RequestModel): Boolean {
        return (requestModelHelper.isEventRequest(requestModel) ||
                requestModelHelper.isDeviceEventRequest(requestModel)) &&
                deviceEventStateStorage.get() != null &&
                FeatureFlagChecker.isEnabled(FeatureFlag.EVENT_SERVICE_V4)
    }

    override fun buildPayload(requestModel: RequestModel): Map<String, Any>? {
        // A missing payload starts as an empty map. The non-null assertion relies on modify
        // calling this only after shouldModify saw a stored value, and stored text that is not
        // valid JSON makes JSONObject throw.
        return (requestModel.payload?.toMutableMap() ?: mutableMapOf()).also { payload ->
            val deviceEventStateJsonString = deviceEventStateStorage.get()!!
            payload["deviceEventState"] = JSONObject(deviceEventStateJsonString)
        }
    }
}
