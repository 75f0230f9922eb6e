/*
 * Keeps the handler wrappers used for posting work, plus its own handler for the main thread.
 */
package app.threading

import android.os.Handler
import android.os.Looper

internal class AppExecutors(
  val coreHandler: HandlerWrapper,
  private val networkHandler: HandlerWrapper,
  backgroundHandler: HandlerWrapper
) {
  /**
   * This handler is tied to the main looper and is separate from the three wrappers.
   */
  private val mainHandler =
    Handler(Looper
              .getMainLooper())

  /**
   * Each cast throws ClassCastException when a wrapper holds something other than a Handler, for
   * example one built by HandlerWrapper's no-argument constructor.
   */
  init {
    // Fails early if any of the handlers has no looper.
    val coreLooper: Looper = (coreHandler.handler as Handler).looper

    val networkLooper: Looper = (networkHandler.handler as Handler).looper

    val backgroundLooper: Looper = (backgroundHandler.handler as Handler).looper
  }

  /**
   * Delegates to the wrapper, which casts its handler on each call.
   */
  fun postToCore(runnable: Runnable) = coreHandler.post(runnable)

  fun postToMain(runnable: Runnable) {
    mainHandler.post(runnable)
  }
}
