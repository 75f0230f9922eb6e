/*
 * Runs one of two deferred calls chosen by kind. Kind 0 passes first and a token-result callback
 * to values.b. Any other kind hands a cache event's context, name and payload to an event handler.
 * A mismatched argument type throws ClassCastException.
 */
package app.waf.tasks

import app.background.CacheEventRunnable
import com.amazonaws.waf.mobilesdk.a.values
import com.amazonaws.waf.mobilesdk.token.WAFTokenResultCallback
import events.CacheableEventHandler

class CallbackRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> values.b(first as values, second as WAFTokenResultCallback)
            else -> (first as CacheableEventHandler).handleEvent(
                (second as CacheEventRunnable).context,
                second.name,
                second.payload,
            )
        }
    }
}
