/*
 * When logging is enabled in the SDK config, any reported error triggers a debug-log snapshot of
 * SDK settings and stored state. Static settings come from the config, and the rest come from
 * values held by the dependency container, written in a fixed order between start and end markers.
 * The error itself is not logged, and when logging is off the callback does nothing.
 */
package app.container

import android.util.Log
import app.config.SdkConfig
import app.mobileengage.ConfigKey
import app.predict.PredictConfigKey
import app.storage.StateKey
import callback.ErrorCallback
import org.json.JSONObject

/**
 * Every line of the dump uses this tag, so filtering the log by it shows the whole snapshot
 * together.
 */
private const val TAG = "ZENVOTO_SDK"

class ConfigDumper(
    private val config: SdkConfig,
    private val core: DependencyContainer
) : ErrorCallback {
    /**
     * The throwable is never read, so every call repeats the same full dump regardless of the
     * error.
     */
    override fun onError(e: Throwable) {
        if (config.loggingEnabled) {
            Log.d(TAG, "------------CONFIG START------------")
            Log.d(TAG, "ApplicationCode : ${config.applicationCode}")
            Log.d(TAG, "MerchantId : ${config.merchantId}")
            Log.d(TAG, "ExperimentalFeatures : ${config.experimentalFeatures}")
            Log.d(TAG, "AutomaticPushSendingEnabled : ${config.automaticPushSendingEnabled}")
            Log.d(TAG, "HardwareId : ${core.hardwareId.value.id()}")
            Log.d(TAG, "${ConfigKey.EVENT_SERVICE_URL} : ${core.eventServiceUrl.value.url()}")
            Log.d(TAG, "${ConfigKey.CLIENT_SERVICE_URL} : ${core.clientServiceUrl.value.url()}")
            Log.d(TAG, "${ConfigKey.MESSAGE_INBOX_SERVICE_URL} : ${core.messageInboxServiceUrl.value.url()}")
            Log.d(TAG, "${ConfigKey.DEEPLINK_SERVICE_URL} : ${core.deeplinkServiceUrl.value.url()}")
            Log.d(TAG, "${PredictConfigKey.PREDICT_SERVICE_URL} : ${core.predictServiceUrl.value.url()}")

            // Tokens are credentials; only whether they are set is logged.
            Log.d(TAG, "${ConfigKey.CONTACT_TOKEN} : ${core.contactToken().get()?.let { "<redacted>" }}")
            // Unlike the two tokens around it, the client state value is logged as stored, or null
            // when unset.
            Log.d(TAG, "${ConfigKey.CLIENT_STATE} : ${core.clientState().get()}")
            Log.d(TAG, "${ConfigKey.REFRESH_TOKEN} : ${core.refreshToken.value.get()?.let { "<redacted>" }}")
            // A missing stored value falls back to an empty object and prints as {}, and
            // toString(4) indents nested keys by four spaces. A stored string that is not a JSON
            // object makes the JSONObject constructor throw.
            Log.d(TAG, "${ConfigKey.DEVICE_EVENT_STATE} : ${JSONObject(core.deviceEventState.value.get() ?: "{}").toString(4)}")
            Log.d(TAG, "${ConfigKey.GEOFENCE_ENABLED} : ${core.geofence().isEnabled}")
            Log.d(TAG, "${ConfigKey.GEOFENCE_INITIAL_ENTER_TRIGGER} : ${core.geofenceInitialEnterTrigger.value.get()}")
            Log.d(TAG, "${ConfigKey.PUSH_TOKEN} : ${core.pushToken.value.token()}")
            Log.d(TAG, "${ConfigKey.DEVICE_INFO_HASH} : ${JSONObject(core.deviceInfoHash().get() ?: "{}").toString(4)}")
            Log.d(TAG, "${StateKey.LOG_LEVEL} : ${core.logLevel().get()}")

            Log.d(TAG, "------------CONFIG END------------")
        }
    }
}
