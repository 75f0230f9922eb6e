package pushtoken

import dj0.l_2
import app.firebase.token.TokenProvider
import pushNotifications.TokenRepository
import pushregistration.PushRegistrationResult
import si0.q_2
import app.outcome.TokenResult

internal class FirebasePushTokenSource(
    val notificationClient: TokenRepository,
    private val firebaseTokenRepository: TokenProvider
) : PushTokenSource {
    /**
     * Delegates straight to notificationClient with no mapping.
     */
    override fun registerToken(firebaseToken: String) = notificationClient.registerToken(firebaseToken)

    /**
     * Each token result goes through PushTokenMapper, which sends successful tokens via this
     * source's notificationClient.
     */
    override fun observeToken(): l_2<*, *> = l_2(
        firebaseTokenRepository.getToken(),
        PushTokenMapper<TokenResult, q_2<PushRegistrationResult>>(this)
    )
}
