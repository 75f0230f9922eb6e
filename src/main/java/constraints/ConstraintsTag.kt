package constraints

import work.Logger2

object ConstraintsTag {
  /**
   * Compiled as a static field, so Java callers read TAG directly.
   */
  @JvmField
  val TAG: String = Logger2.tagWithPrefix("WorkConstraintsTracker")
}
