package app.analytics.events

import callback.ErrorCallback

internal class SetPushTokenErrorHandler(
  private val pushHandler: PushHandler
) : ErrorCallback {
  override fun onError(throwable: Throwable?) =
    pushHandler.logCompletion("setPushToken", throwable)
}
