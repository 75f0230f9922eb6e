package app.analytics.events

import callback.ErrorCallback

class EmitterErrorHandler(private val emitter: si0.c_2) : ErrorCallback {
  override fun onError(throwable: Throwable?) {
    val e = emitter as zi0.b_2.a_2

    // Nothing is delivered once the emitter is disposed.
    if (e.a()) return

    if (throwable != null) {
      // An error the downstream rejects goes to the global error handler.
      if (!e.c(throwable)) {
        lj0.a_2.a(throwable)
      }
    } else {
      e.b()
    }
  }
}
