package app.loyalty6

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs the join failure. It is not rethrown.
 */
object JoinErrorListener : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    Timber.e(it)
  }
}
