package app.analytics.events

import timber.log.Timber

internal class ZenvotoEventEmitterSubscriber(private val zenvotoEvent: ZenvotoEvent) : si0.e_2 {

  override fun a(emitter: zi0.b_2.a_2) {
    val eventName = zenvotoEvent.name
    val eventAttr = zenvotoEvent.parameters
    val handler = EmitterErrorHandler(emitter)
    try {
      i8.c_2.e(eventName, eventAttr, handler)
    } catch (e: Exception) {
      Timber.e(e)
    }
  }
}
