/*
 * Handles a firebase token result arriving from an RxJava stream. On success it logs the token and
 * passes it to the marketing and notification helpers held by FirebaseTokenHandler. On error it
 * only logs a warning.
 */
package app.init

import app.outcome.TokenResult
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FirebaseTokenConsumer(
    private val handler: FirebaseTokenHandler
) : Consumer<TokenResult> {

    override fun accept(result: TokenResult) {
        when (result) {
            is TokenResult.Success -> {
                logAndHandle(result.token)
            }
            is TokenResult.Error -> {
                Timber.w("Failed to get firebase token")
            }
        }
    }

    private fun logAndHandle(token: String) {
        val messageInfo = "Got Firebase token: $token"
        Timber.d(messageInfo)
        // Both helpers receive the same token string, the marketing helper first and then the
        // notification helper.
        handler.marketingHelper.setPushToken(token)
        handler.notificationHelper.saveToken(token)
    }
}
