/*
 * A lifecycle action tied to RESUME that reports itself as persistent. Its execute method does no
 * work inline; it posts a ResumeTask to the core SDK handler. The task then reads the client,
 * payload storage and device info through this trigger's public fields.
 */
package app.lifecycle3

import activity.lifecycle.LifecycleAction
import android.app.Activity
import app.device.DeviceInfo
import app.di.AnalyticsFacade
import app.requests.ClientServiceInternal
import app.storage.DeviceInfoPayloadStorage

class ForegroundResumeTrigger(
    val clientInternal: ClientServiceInternal,
    val deviceInfoPayloadStorage: DeviceInfoPayloadStorage<String>,
    val deviceInfo: DeviceInfo
) : LifecycleAction {

    val triggeringLifecycle: LifecycleAction.Lifecycle =
        LifecycleAction.Lifecycle.RESUME
    /**
     * This value is returned only as the sort order; nothing here uses it as a time delay.
     */
    val delay: Int = 300
    val enabled: Boolean = true

    override fun getSortOrder(): Int = delay

    override fun execute(activity: Activity) {
        val coreSdkHandler = AnalyticsFacade.container().coreSdkHandler()
        // The container is fetched on each execute, and the task gets the same handler object it
        // was posted to.
        coreSdkHandler.coreHandler.post(ResumeTask(this, coreSdkHandler))
    }

    override fun getLifecycle(): LifecycleAction.Lifecycle = triggeringLifecycle

    override fun isPersistent(): Boolean = enabled
}
