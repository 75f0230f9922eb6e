package app.loyalty6

import ol0.a_2
import ui0.e_2

/**
 * Hands the join failure to a_2.a.b. It is not rethrown.
 */
object JoinErrorListener : e_2<Throwable> {
  override fun accept(it: Throwable) {
    a_2.a.b(it)
  }
}
