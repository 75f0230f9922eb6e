package app.sms.receiver

import app.money.logFailureIfReleasedRx
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * The one callback object serves both roles. It must be a (Any?) -> Unit for success and a
 * SingleEmitter for failure, or the cast throws ClassCastException.
 */
internal class SuccessFailureListener(callback: Any) : OnSuccessListener<Any?>, OnFailureListener {

    private val callback: Any = callback

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST") // Casting is safe as long as [callback] is valid
        val successCallback = callback as (Any?) -> Unit
        successCallback.invoke(result)
    }

    override fun onFailure(exception: Exception) {
        val emitter = callback as SingleEmitter<*>
        emitter.logFailureIfReleasedRx(exception)
    }
}
