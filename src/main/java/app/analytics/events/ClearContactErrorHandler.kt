/*
 * Logs the completion of a clearContact call through PushHandler.logCompletion, passing the error
 * or null.
 */
package app.analytics.events

import callback.ErrorCallback

internal class ClearContactErrorHandler(
  private val pushHandler: PushHandler
) : ErrorCallback {
  override fun onError(throwable: Throwable?) =
    PushHandler.logCompletion("clearContact", throwable)
}
