/*
 * Dispatches by casting the target: delivery status changes go to a two-argument function, while
 * onSuccess treats the target as FirebaseMessaging and the result as sync work.
 */
package app.platform4

import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.google.firebase.messaging.FirebaseMessaging
import tasks.SuccessListener

class MessagingCallback(private val target: Any) : AWSIotMqttMessageDeliveryCallback, SuccessListener {
    override fun statusChanged(status: AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus, userData: Any?) {
        (target as Function2<Any?, Any?, Unit>).invoke(status, userData)
    }

    override fun onSuccess(result: Any?) {
        (target as FirebaseMessaging).run {
            // Auto-init falls back to the app's data collection default when not set explicitly
            val autoInitEnabled = synchronized(autoInit) {
                autoInit.initialize()
                autoInit.autoInitEnabled ?: firebaseApp.isDataCollectionDefaultEnabled
            }
            (result as SyncWork).run {
                // Schedules with zero delay only when auto-init is on, the store has an entry and
                // the work isn't already running, with isRunning read under the work's own lock.
                if (autoInitEnabled && store.peek() != null) {
                    if (!synchronized(this) { isRunning }) {
                        schedule(0L)
                    }
                }
            }
            
        }
    }
}
