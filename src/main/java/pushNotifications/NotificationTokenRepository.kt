package pushNotifications

import di.InstantFieldAppender
import di.StringFieldAppender
import dj0.r_2
import wi0.a_2
import zi0.k_2
import zi0.n_2

/**
 * Both methods build the same chain around the matching NotificationApi call. Only the logger, the
 * result supplier and the field appender differ between them.
 */
internal class NotificationTokenRepository(private val notificationApiClient: NotificationApi) : TokenRepository {

    // Logs on subscribe, turns the completion into a value and replaces errors with a fallback value.
    override fun registerToken(firebaseToken: String): r_2<Unit> {
        val request = k_2(
            notificationApiClient.saveToken(firebaseToken),
            SaveTokenLogger(firebaseToken),
            a_2.d,
            a_2.c
        )
        return r_2(n_2(request, SaveTokenResultSupplier(), null), InstantFieldAppender(), null)
    }

    override fun unregisterToken(firebaseToken: String): r_2<Unit> {
        val request = k_2(
            notificationApiClient.deleteToken(firebaseToken),
            DeleteTokenLogger(firebaseToken),
            a_2.d,
            a_2.c
        )
        return r_2(n_2(request, DeleteTokenResultSupplier(), null), StringFieldAppender(), null)
    }
}
