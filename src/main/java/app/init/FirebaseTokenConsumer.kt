package app.init

import app.outcome.TokenResult
import ui0.e_2

class FirebaseTokenConsumer(
    private val handler: FirebaseTokenHandler
) : e_2<TokenResult> {

    override fun accept(result: TokenResult) {
        when (result) {
            is TokenResult.TokenSuccess -> {
                // A null token still reaches both helpers; nothing here checks for null.
                logAndHandle(result.token)
            }
            is TokenResult.TokenError -> {
                // Only a fixed message is reported; the error result's details are not passed on.
                ol0.a_2.p("Failed to get firebase token")
            }
        }
    }

    private fun logAndHandle(token: String?) {
        val messageInfo = "Got Firebase token: $token"
        ol0.a_2.a(messageInfo)
        handler.marketingHelper.setPushToken(token)
        handler.notificationHelper.saveToken(token)
    }
}
