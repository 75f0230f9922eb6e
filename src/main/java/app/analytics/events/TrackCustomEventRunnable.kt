package app.analytics.events

import ui0.a_2

internal class TrackCustomEventRunnable(
  private val pushHandler: PushHandler,
  private val zenvotoEvent: ZenvotoEvent
) : a_2 {
  override fun run() = pushHandler.logCompletion("trackCustomEvent: $zenvotoEvent", null)
}
