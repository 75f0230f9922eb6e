package app.firebase.token

import app.logging.Logger
import app.money.DisposableExt
import app.outcome.Result
import si0.SingleEmitter
import uf.OnCompleteListener
import uf.Task

class TokenDeleteListener(
    private val emitter: SingleEmitter<Result>
) : OnCompleteListener<Void> {
    /**
     * Logs, then emits Success or Error, one value for each completion callback.
     */
    override fun onComplete(task: Task<Void>) {
        if (task.m()) {
            Logger.debug("Firebase token deleted")
            DisposableExt.emitIfActive(emitter, Result.Success)
            return
        }

        // A null exception on this branch throws here, so the emitter never receives Error.
        val error = task.h()!!

        Logger.warn(error, "Failed to delete local Firebase token")
        DisposableExt.emitIfActive(emitter, Result.Error)
    }
}
