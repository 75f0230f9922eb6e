package app.firebase.token

import app.outcome.Result
import si0.SingleEmitter
import si0.SingleOnSubscribe
import uf.TaskCompletionSource
import uf.Tasks
import java.util.concurrent.Executors

class DeleteTokenEmitter(
    private val owner: FirebaseTokenManager
) : SingleOnSubscribe<Result> {

    /**
     * Each branch yields a Task<Void>. All of them report through TokenDeleteListener, which emits
     * one Result per completion.
     */
    override fun subscribe(emitter: SingleEmitter<Result>) {
        val messaging = owner.firebaseMessagingProvider.getMessaging()

        val task = if (messaging.b != null) {
            val receiver = TaskCompletionSource<Void>()
            messaging.h.execute(yj.t_2(messaging, receiver))
            receiver.a
        } else if (messaging.e() == null) {
            Tasks.e<Void>(null)
        } else {
            val receiver = TaskCompletionSource<Void>()
            Executors.newSingleThreadExecutor(we.b_2("Firebase-Messaging-Network-Io"))
                .execute(cb.j_2(1, messaging, receiver))
            receiver.a
        }

        // The listener runs on a new single-thread executor, so the Result is emitted off the
        // subscribing thread.
        task.addOnCompleteListener(Executors.newSingleThreadExecutor(), TokenDeleteListener(emitter))
    }
}
