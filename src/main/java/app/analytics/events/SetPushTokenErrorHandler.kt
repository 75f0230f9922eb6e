/*
 * Logs the completion of a setPushToken call through PushHandler.logCompletion, passing the error
 * or null.
 */
package app.analytics.events

import callback.ErrorCallback

internal class SetPushTokenErrorHandler(
  private val pushHandler: PushHandler
) : ErrorCallback {
  override fun onError(throwable: Throwable?) =
    PushHandler.logCompletion("setPushToken", throwable)
}
