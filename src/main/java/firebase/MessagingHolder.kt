/*
 * Supplies FirebaseMessaging for the default FirebaseApp, created on first request while holding a
 * lock on the FirebaseMessaging class, then reused.
 */
package firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class MessagingHolder : MessagingProvider {
    private val cachedMessaging by lazy {
        synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseApp.getInstance())
        }
    }

    override fun getMessaging(): FirebaseMessaging {
        return cachedMessaging
    }
}
