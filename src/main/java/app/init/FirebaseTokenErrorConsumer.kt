/*
 * Logs a failed firebase token fetch, at error level together with the throwable.
 */
package app.init

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FirebaseTokenErrorConsumer(private val handler: FirebaseTokenHandler) : Consumer<Throwable> {

  override fun accept(error: Throwable) {
    val message = "Failed to get firebase token"
    if (error == null) {
      Timber.w(message)
    } else {
      Timber.e(error, message)
    }
  }
}
