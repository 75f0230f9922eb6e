/*
 * When a Completable is subscribed, sends the event to Zenvoto.trackCustomEvent and lets
 * EmitterErrorHandler complete or fail the emitter from the SDK callback. An exception thrown
 * synchronously is logged and delivered through tryOnError instead.
 */
package app.analytics.events

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import timber.log.Timber
import zenvoto.Zenvoto

internal class ZenvotoEventEmitterSubscriber(private val zenvotoEvent: ZenvotoEvent) : CompletableOnSubscribe {

  override fun subscribe(emitter: CompletableEmitter) {
    val eventName = zenvotoEvent.name
    val eventAttr = zenvotoEvent.parameters
    val handler = EmitterErrorHandler(emitter)
    try {
      Zenvoto.trackCustomEvent(eventName, eventAttr, handler)
    } catch (e: Exception) {
      Timber.e(e)
      emitter.tryOnError(e)
    }
  }
}
