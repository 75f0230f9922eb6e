package app.push2

import app.analytics.events.SetPushTokenErrorHandler
import callback.ErrorCallback

/** Stores the push token once the request succeeded and passes the result on. */
internal class PushTokenCallback(
    val owner: PushRegistrarImpl,
    val pushToken: String,
    val callback: SetPushTokenErrorHandler?
) : ErrorCallback {

    override fun onError(cause: Throwable?) {
        // A null cause means success. Only then is the token stored, so after a failure the next
        // register with the same token sends the request again.
        if (cause == null) owner.pushTokenStorage.set(pushToken)
        callback?.onError(cause)
    }
}
