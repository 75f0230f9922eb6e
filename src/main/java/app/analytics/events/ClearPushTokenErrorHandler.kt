/*
 * Logs the completion of a clearPushToken call through PushHandler.logCompletion, passing the
 * error or null.
 */
package app.analytics.events

import callback.ErrorCallback

internal class ClearPushTokenErrorHandler(
  private val pushHandler: PushHandler
) : ErrorCallback {
  override fun onError(throwable: Throwable?) =
    PushHandler.logCompletion("clearPushToken", throwable)
}
