package app.platform3

import com.google.android.gms.internal.measurement.vc_2
import com.google.android.gms.internal.measurement.yc_2
import functions.Function7
import java.util.Objects
import java.util.concurrent.TimeUnit
import operators.ObservableTimer
import reactive.Observable
import schedulers.Schedulers

/** Maps each error to a five-second timer on the computation scheduler. */
internal class TimeoutFallbackMapper : FlagSupplier, Function7<Throwable, Any> {
  override fun apply(it: Throwable): Any {
    val unit = TimeUnit.SECONDS
    // Read only so that the observable type is initialised
    val bufferSize = Observable.BUFFER_SIZE
    val scheduler = Schedulers.COMPUTATION
    Objects.requireNonNull(unit, "unit is null")
    Objects.requireNonNull(scheduler, "scheduler is null")
    // Math.max keeps the delay from going negative. With these constants it is always five
    // seconds, so each error becomes one delayed emission.
    return ObservableTimer(Math.max(0L, 5L), unit, scheduler)
  }

  /**
   * The value read through vc_2.b must be a yc_2, or this cast throws ClassCastException.
   */
  override fun get(): Any? {
    // Read only so that the flag definitions are initialised
    val flags = FlagDefinitions.all
    return (vc_2.b.get() as yc_2).zza()
  }

  companion object {
    @JvmField val FLAG_SUPPLIER = TimeoutFallbackMapper()

    @JvmField val FUNCTION = TimeoutFallbackMapper()
  }
}
