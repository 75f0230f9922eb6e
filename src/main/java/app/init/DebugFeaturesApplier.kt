/*
 * Pushes the debug-features switch to analytics as a user property and into the debug config
 * store. Enabling puts both flags to true, disabling calls setEnabled false on them, and both
 * branches release the store afterward.
 */
package app.init

import app.servicearea2.ServiceAreaFlags
import config.pusher.PusherConfig
import app.action2.PermissionState.FlagState

class DebugFeaturesApplier(private val dependencies: DebugFeaturesController) {

    fun apply(debugFeaturesEnabled: Boolean) {
        dependencies.analyticsHelper.setUserProperty(FlagState(debugFeaturesEnabled))
        val pref = dependencies.configDebugClient

        if (debugFeaturesEnabled) {
            pref.put(ServiceAreaFlags.inactiveServiceAreasEnabledFlag, true, true)
            pref.put(PusherConfig.awsIoTConnectionStateEnabled, true, true)

        } else {
            pref.setEnabled(ServiceAreaFlags.inactiveServiceAreasEnabledFlag, false)
            pref.setEnabled(PusherConfig.awsIoTConnectionStateEnabled, false)
        }

        pref.release()
    }
}
