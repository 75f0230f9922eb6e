/*
 * Lets callers obtain FirebaseMessaging without depending on how it is fetched.
 */
package firebase

import com.google.firebase.messaging.FirebaseMessaging

interface MessagingProvider {
    fun getMessaging(): FirebaseMessaging
}
