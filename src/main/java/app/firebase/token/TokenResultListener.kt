/*
 * Turns a finished token fetch task into a TokenResult. On success it wraps the returned token
 * string; on failure it logs the exception and emits TokenResult.Error.
 */
package app.firebase.token

import logging.Logger
import app.money.emitIfActive
import app.outcome.TokenResult
import io.reactivex.rxjava3.core.SingleEmitter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TokenResultListener(
    private val emitter: SingleEmitter<TokenResult>
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            // A successful task is expected to hold a non-null token; otherwise the !! throws
            // inside the listener.
            val tokenString = task.result!!

            emitter.emitIfActive(TokenResult.Success(tokenString)
            )
            return
        }

        val error = task.exception!!

        Logger.warn(error, "Failed to get Firebase token")
        emitter.emitIfActive(TokenResult.Error)
    }
}
