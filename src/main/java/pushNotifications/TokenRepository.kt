package pushNotifications

import dj0.r_2

/**
 * Registers and unregisters a Firebase token with the notification backend.
 */
interface TokenRepository {

    fun registerToken(firebaseToken: String): r_2<Unit>

    fun unregisterToken(firebaseToken: String): r_2<Unit>
}
