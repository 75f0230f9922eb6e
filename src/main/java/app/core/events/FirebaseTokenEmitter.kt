/*
 * Asks a FirebaseTokenManager's messaging provider for the current token and passes the task's
 * completion to a TokenResultListener that wraps the emitter.
 */
package app.core.events

import app.firebase.token.FirebaseTokenManager
import app.firebase.token.TokenResultListener
import app.outcome.TokenResult
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.Executors

class FirebaseTokenEmitter(val target: Any) : SingleOnSubscribe<TokenResult> {

    /**
     * Created once and shared by every subscription, so completion callbacks from all
     * subscriptions run one at a time on the same thread.
     */
    private companion object {
        val listenerExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * The token reaches the emitter only through TokenResultListener, on a shared single-thread
     * executor.
     */
    override fun subscribe(emitter: SingleEmitter<TokenResult>) {
        with(target as FirebaseTokenManager) {
            val task = firebaseMessagingProvider.getMessaging().token
            task.addOnCompleteListener(listenerExecutor, TokenResultListener(emitter))
        }
    }
}
