package app.platform3

import app.auth.flow2.RetrySignInOnError
import com.google.android.gms.internal.measurement.bb_2
import com.google.android.gms.internal.measurement.ya_2
import functions.Function7
import java.util.concurrent.atomic.AtomicInteger
import operators.ObservableFlatMap
import reactive.Observable
import validation.Preconditions

internal class ErrorCountMapper : FlagSupplier, Function7<Observable<Throwable>, Any> {
  override fun apply(errors: Observable<Throwable>): Any {
    // Each apply call gets a fresh counter starting at zero, so counts are never shared between
    // error streams.
    val integer = AtomicInteger(0)
    val handler = RetrySignInOnError<Throwable>(integer)
    // This check always passes for Int.MAX_VALUE, so it places no real limit on concurrency.
    Preconditions.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
    return ObservableFlatMap(errors, handler)
  }

  override fun get(): Any? {
    // Read only so that the flag definitions are initialised
    val flags = FlagDefinitions.all
    return (ya_2.b.get() as bb_2).y().toInt()
  }

  companion object {
    @JvmField val FLAG_SUPPLIER = ErrorCountMapper()

    @JvmField val FUNCTION = ErrorCountMapper()
  }
}
