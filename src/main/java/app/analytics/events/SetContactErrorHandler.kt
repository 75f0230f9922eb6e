/*
 * Logs the completion of a setContact call through PushHandler.logCompletion, passing the error or
 * null.
 */
package app.analytics.events

import callback.ErrorCallback

internal class SetContactErrorHandler(
  private val pushHandler: PushHandler
) : ErrorCallback {
  override fun onError(throwable: Throwable?) =
    PushHandler.logCompletion("setContact", throwable)
}
