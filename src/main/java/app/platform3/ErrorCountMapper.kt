/*
 * Turns a stream of errors into a retry-signal publisher by passing each error through a
 * RetrySignInOnError handler.
 */
package app.platform3

import app.auth.flow2.RetrySignInOnError
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher

internal class ErrorCountMapper : Function<Flowable<Throwable>, Publisher<*>> {
  override fun apply(errors: Flowable<Throwable>): Publisher<*> {
    // Each apply call makes its own counter starting at zero, which the handler shares across all
    // errors in that stream.
    val integer = AtomicInteger(0)
    val handler = RetrySignInOnError(integer)
    return errors.flatMapSingle(handler)
  }


  companion object {
    @JvmField val FUNCTION = ErrorCountMapper()
  }
}
