package compose.fragment

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun FocusRequester.requestFocusWithRetry() {
    try {
        requestFocus()
        return
    } catch (e: IllegalStateException) {
        // Not ready yet; retry once after a short delay.
    }

    delay(100L)

    // This is the last attempt. A failure here is logged, not rethrown.
    try {
        requestFocus()
    } catch (e: IllegalStateException) {
        Timber.e(e, "Requesting focus failed")
    }
}
