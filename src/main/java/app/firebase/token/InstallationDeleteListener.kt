package app.firebase.token

import app.logging.Logger
import app.money.DisposableExt
import app.outcome.Result
import si0.SingleEmitter
import uf.OnCompleteListener
import uf.Task

class InstallationDeleteListener(
    private val emitter: SingleEmitter<Result>
) : OnCompleteListener<Void> {
    /**
     * Logs, then emits Success or Error, one value per completion.
     */
    override fun onComplete(task: Task<Void>) {
        if (task.m()) {
            Logger.debug("FirebaseInstallation deleted")
            DisposableExt.emitIfActive(emitter, Result.Success)
            return
        }

        // If the failed task has no exception, this assertion throws and no Result is emitted.
        val error = task.h()!!

        Logger.warn(error, "Failed to delete local Firebase token")
        DisposableExt.emitIfActive(emitter, Result.Error)
    }
}
