package navigation2

import androidx.activity.OnBackPressedCallback
import androidx.activity.ComponentDialog

/**
 * Runs [onBackPressed], disables the callback and then passes the back press on.
 */
internal class BackPressedDispatchLambda(
  private val onBackPressed: (OnBackPressedCallback) -> Unit,
  private val dispatcherHolder: ComponentDialog,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        onBackPressed(callback)
        // Switched off after onBackPressed runs, so this callback handles no later back press.
        callback.isEnabled = false
        dispatcherHolder.onBackPressedDispatcher.onBackPressed()
    }
}
