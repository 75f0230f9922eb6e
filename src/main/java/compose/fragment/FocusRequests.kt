package compose.fragment

import a1.r_2
import rj0.p0_2

suspend fun r_2.requestFocusWithRetry() {
    try {
        a()
        return
    } catch (e: IllegalStateException) {
        // Not ready yet; retry once after a short delay.
    }

    p0_2.b(100L)

    // This is the last attempt. A failure here is logged, not rethrown.
    try {
        a()
    } catch (e: IllegalStateException) {
        ol0.a_2.a.r(e, "Requesting focus failed")
    }
}
