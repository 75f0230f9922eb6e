/*
 * Adapts a TokenRepository and a TokenProvider to PushTokenSource: registration goes straight to
 * the repository, while observeToken fetches the token and has PushTokenMapper unregister it.
 */
package pushtoken

import app.firebase.token.TokenProvider
import io.reactivex.rxjava3.core.Single
import pushNotifications.TokenRepository
import tokenresult.DeleteTokenResult

internal class FirebasePushTokenSource(
    val notificationClient: TokenRepository,
    private val firebaseTokenRepository: TokenProvider
) : PushTokenSource {

    override fun registerToken(firebaseToken: String) = notificationClient.registerToken(firebaseToken)

    override fun observeToken(): Single<DeleteTokenResult> =
        firebaseTokenRepository.getToken().flatMap(PushTokenMapper(this))
}
