package app.loyalty6

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a successful loyalty join. The Unit value carries nothing.
 */
object JoinSuccessListener : e_2<Unit> {
  override fun accept(it: Unit) {
    a_2.a.a("Success to join loyalty")
  }
}
