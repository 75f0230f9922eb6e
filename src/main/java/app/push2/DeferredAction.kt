package app.push2

import android.view.View
import android.view.accessibility.AccessibilityEvent
import callback.ErrorCallback

/** Kind 0 reports a missing message id to [target]; any other kind focuses and clicks the [target] view. */
class DeferredAction(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 casts the target to a nullable ErrorCallback and skips a null target; other
            // kinds cast to a non-null View and throw on null.
            0 -> (target as ErrorCallback?)?.onError(IllegalArgumentException("No messageId found!"))
            else -> (target as View).let { view ->
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                view.performClick()
            }
        }
    }
}
