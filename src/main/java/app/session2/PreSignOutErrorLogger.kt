/*
 * An RxJava error consumer that logs a failed pre sign-out operation; INSTANCE is a shared
 * ready-made instance.
 */
package app.session2

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

public class PreSignOutErrorLogger : Consumer<Throwable> {

  override fun accept(it: Throwable) {
    Logger.error(it, "Failed to execute pre sign out operation.")
  }

  public companion object {

    @JvmField
    public val INSTANCE: PreSignOutErrorLogger = PreSignOutErrorLogger()
  }
}
