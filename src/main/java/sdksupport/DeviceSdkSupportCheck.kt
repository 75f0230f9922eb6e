package sdksupport

import android.os.Build
import config2.ServiceConfigSource
import io.jallalio.neptune.core.network.client.servicediscovery.model.GetForceUpdateConfigResult

/**
 * Whether this device's Android version is still supported: its SDK level is at least the
 * minSdkVersion of the force-update config from service discovery. Without a config the device
 * counts as supported.
 */
class DeviceSdkSupportCheck(
    private val serviceDiscoveryClient: ServiceConfigSource,
    private val sdkInt: Int = Build.VERSION.SDK_INT,
) {
    suspend fun check(): Boolean =
        when (val result = serviceDiscoveryClient.getForceUpdateConfig()) {
            is GetForceUpdateConfigResult.Success -> sdkInt >= result.forceUpdateConfig.minSdkVersion
            is GetForceUpdateConfigResult.Error -> true
        }
}
