package app.sms.receiver

import app.callbacks.FailureCallback
import app.money.signalFailureIfActive
import app.tasks.SuccessListener
import app.util.rx.emitter.ValueEmitter
import java.io.Serializable

/**
 * The one callback object serves both roles. It must be a (Any?) -> Unit for success and a
 * ValueEmitter for failure, or the cast throws ClassCastException.
 */
internal class SuccessFailureListener(callback: Serializable) : SuccessListener, FailureCallback {

    private val callback: Any = callback

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST") // Casting is safe as long as [callback] is valid
        val successCallback = callback as (Any?) -> Unit
        successCallback.invoke(result)
    }

    override fun onFailure(exception: Exception) {
        val emitter = callback as ValueEmitter
        emitter.signalFailureIfActive(exception)
    }
}
