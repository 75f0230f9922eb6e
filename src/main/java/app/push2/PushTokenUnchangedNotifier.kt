package app.push2

import app.analytics.events.SetPushTokenErrorHandler

/** Tells [handler] that registering a token it already holds succeeded. */
internal class PushTokenUnchangedNotifier(private val handler: SetPushTokenErrorHandler?) : Runnable {
    override fun run() {
        handler?.onError(null)
    }
}
