package app.config.timeout

import cj0.r_2

/**
 * Callers depend on this, not on where timeout settings come from.
 */
interface TimeoutFlowSource {

  fun getTimeoutFlow(): r_2<*, *>
}
