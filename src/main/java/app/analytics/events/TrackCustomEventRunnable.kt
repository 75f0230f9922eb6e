/*
 * Action that logs a trackCustomEvent as completed, putting the event's toString in the message
 * and passing no error.
 */
package app.analytics.events

import io.reactivex.rxjava3.functions.Action

internal class TrackCustomEventRunnable(
  private val pushHandler: PushHandler,
  private val zenvotoEvent: ZenvotoEvent
) : Action {
  override fun run() = PushHandler.logCompletion("trackCustomEvent: $zenvotoEvent", null)
}
