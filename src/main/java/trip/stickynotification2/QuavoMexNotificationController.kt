/*
 * A contract to start the notification with a lifecycle owner, stop it, and react when it is
 * dismissed.
 */
package trip.stickynotification2

import androidx.lifecycle.LifecycleOwner

interface QuavoMexNotificationController {
    fun start(lifecycleOwner: LifecycleOwner)
    fun stop()
    fun onNotificationDismissed()
}
