package app.loyalty6

import ol0.a_2
import ui0.e_2

/**
 * Logs a successful loyalty join. The Unit value carries nothing.
 */
object JoinSuccessListener : e_2<Unit> {
  override fun accept(it: Unit) {
    a_2.a.a("Success to join loyalty")
  }
}
