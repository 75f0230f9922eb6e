/*
 * Failure listener for the task that starts the retriever in getCodes; passes the task's exception
 * to logFailureIfReleased on the Completable emitter.
 */
package app.sms.receiver

import app.money.logFailureIfReleased
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.rxjava3.core.CompletableEmitter

internal class SmsStartFailureListener(emitter: CompletableEmitter) : OnFailureListener {

    private val emitter: CompletableEmitter = emitter

    override fun onFailure(exception: Exception) {
        emitter.logFailureIfReleased(exception)
    }
}
