package app.analytics.events

import callback.ErrorCallback
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class EmitterErrorHandler(private val emitter: CompletableEmitter) : ErrorCallback {
  override fun onError(throwable: Throwable?) {
    // Nothing is delivered once the emitter is disposed.
    if (emitter.isDisposed) return

    if (throwable != null) {
      // An error the downstream rejects goes to the global error handler.
      if (!emitter.tryOnError(throwable)) {
        RxJavaPlugins.onError(throwable)
      }
    } else {
      emitter.onComplete()
    }
  }
}
