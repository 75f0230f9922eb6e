/*
 * Reports a finished token delete task to a SingleEmitter as Result.Success, or as Result.Error
 * after logging the task's exception as a warning.
 */
package app.firebase.token

import logging.Logger
import app.money.emitIfActive
import app.outcome.Result
import io.reactivex.rxjava3.core.SingleEmitter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TokenDeleteListener(
    private val emitter: SingleEmitter<Result>
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Logger.debug("Firebase token deleted")
            emitter.emitIfActive(Result.Success)
            return
        }

        // A failed task is expected to carry its exception; the !! throws if it does not.
        val error = task.exception!!

        Logger.warn(error, "Failed to delete local Firebase token")
        emitter.emitIfActive(Result.Error)
    }
}
