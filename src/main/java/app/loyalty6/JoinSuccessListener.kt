/*
 * Success consumer for the join call; it only writes a debug log.
 */
package app.loyalty6

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object JoinSuccessListener : Consumer<Unit> {
  override fun accept(it: Unit) {
    Timber.d("Success to join loyalty")
  }
}
