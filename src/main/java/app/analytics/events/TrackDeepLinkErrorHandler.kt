/*
 * Logs the completion of a trackDeepLink call through PushHandler.logCompletion, passing the error
 * or null.
 */
package app.analytics.events

import callback.ErrorCallback

internal class TrackDeepLinkErrorHandler(
  private val pushHandler: PushHandler
) : ErrorCallback {
  override fun onError(throwable: Throwable?) =
    PushHandler.logCompletion("trackDeepLink", throwable)
}
