/*
 * Holds an untyped handler: an AtomicInteger from the no-argument constructor, or a ThreadHandler.
 */
package app.threading

import android.os.Handler
import java.util.concurrent.atomic.AtomicInteger
import threads.ThreadHandler

internal open class HandlerWrapper {
  val handler: Any

  constructor() {
    this.handler = AtomicInteger()
  }

  constructor(handler: ThreadHandler) {
    this.handler = handler
  }

  /**
   * The cast throws for the AtomicInteger case.
   */
  fun post(runnable: Runnable) {
    (handler as Handler).post(runnable)
  }
}
