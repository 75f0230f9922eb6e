package app.firebase.token

import app.logging.Logger
import app.money.DisposableExt
import app.outcome.TokenResult
import si0.SingleEmitter
import uf.OnCompleteListener
import uf.Task

class TokenResultListener(
    private val emitter: SingleEmitter<TokenResult>
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.m()) {
            // The non-null assertion throws if this branch carries a null token string.
            val tokenString = task.i()!!

            DisposableExt.emitIfActive(
                emitter, TokenResult.TokenSuccess(tokenString)
            )
            return
        }

        // On this branch the exception must be present. A null throws here, before TokenError is
        // emitted.
        val error = task.h()!!

        Logger.warn(error, "Failed to get Firebase token")
        DisposableExt.emitIfActive(emitter, TokenResult.TokenError)
    }
}
