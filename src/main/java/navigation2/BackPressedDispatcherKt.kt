package navigation2

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [onBackPressed] on each back press while [owner] is started, then hands the press on to the
 * default back handling (the next callback, or the activity).
 */
fun OnBackPressedDispatcher.addCallbackWithDefaultBackPressed(
    owner: LifecycleOwner,
    onBackPressed: () -> Unit,
): OnBackPressedCallback {
    val dispatcher = this
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
            isEnabled = false
            dispatcher.onBackPressed()
            isEnabled = true
        }
    }
    addCallback(owner, callback)
    return callback
}
