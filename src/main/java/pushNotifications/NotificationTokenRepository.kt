package pushNotifications

import io.reactivex.rxjava3.core.Single
import tokenresult.DeleteTokenResult
import tokenresult.SaveTokenResult

/**
 * Both methods build the same chain around the matching NotificationApi call. Only the logger and
 * the result values differ between them.
 */
internal class NotificationTokenRepository(private val notificationApiClient: NotificationApi) : TokenRepository {

    // Logs on subscribe, turns the completion into a value and replaces errors with a fallback value.
    override fun registerToken(firebaseToken: String): Single<SaveTokenResult> =
        notificationApiClient.saveToken(firebaseToken)
            .doOnSubscribe(SaveTokenLogger(firebaseToken))
            .toSingleDefault<SaveTokenResult>(SaveTokenResult.Success)
            .onErrorReturnItem(SaveTokenResult.Failure)

    override fun unregisterToken(firebaseToken: String): Single<DeleteTokenResult> =
        notificationApiClient.deleteToken(firebaseToken)
            .doOnSubscribe(DeleteTokenLogger(firebaseToken))
            .toSingleDefault<DeleteTokenResult>(DeleteTokenResult.Success)
            .onErrorReturnItem(DeleteTokenResult.Failure)
}
