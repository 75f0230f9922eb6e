/*
 * Flat-maps each error in a stream through TimeoutFallbackMapper, which turns every error into a
 * five-second timer on the computation scheduler. It also acts as a flag supplier.
 */
package app.platform3

import com.google.android.gms.internal.measurement.vc_2
import com.google.android.gms.internal.measurement.yc_2
import functions.Function7
import reactive.Observable

internal class ObservableLiftMapper : FlagSupplier, Function7<Observable<Throwable>, Any> {
  override fun apply(observable: Observable<Throwable>): Any = observable.flatMap(TimeoutFallbackMapper.FUNCTION)

  override fun get(): Any? {
    // Read only so that the flag definitions are initialised
    val flags = FlagDefinitions.all
    return (vc_2.b.get() as yc_2).d().toInt()
  }

  companion object {
    @JvmField val FLAG_SUPPLIER = ObservableLiftMapper()

    /**
     * FLAG_SUPPLIER and FUNCTION are two separate instances of the same class, each used for one
     * role.
     */
    @JvmField val FUNCTION = ObservableLiftMapper()
  }
}
