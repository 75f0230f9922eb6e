package app.firebase.token

import app.outcome.Result
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.Executors

class DeleteTokenEmitter(
    private val owner: FirebaseTokenManager
) : SingleOnSubscribe<Result> {

    /**
     * The deletion reports through TokenDeleteListener, which emits one Result per completion.
     */
    override fun subscribe(emitter: SingleEmitter<Result>) {
        val task = owner.firebaseMessagingProvider.getMessaging().deleteToken()

        // The listener runs on a shared single-thread executor, so the Result is emitted off the
        // subscribing thread.
        task.addOnCompleteListener(listenerExecutor, TokenDeleteListener(emitter))
    }

    private companion object {
        val listenerExecutor = Executors.newSingleThreadExecutor()
    }
}
