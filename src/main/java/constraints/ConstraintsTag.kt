/*
 * Provides one log tag, built once through Logger.tagWithPrefix, for constraint-tracking log
 * lines.
 */
package constraints

import work.Logger

object ConstraintsTag {
  @JvmField
  val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
