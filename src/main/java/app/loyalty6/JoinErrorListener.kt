package app.loyalty6

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands the join failure to a_2.a.b. It is not rethrown.
 */
object JoinErrorListener : e_2<Throwable> {
  override fun accept(it: Throwable) {
    a_2.a.b(it)
  }
}
