package navigation2

import androidx.activity.OnBackPressedCallback
import androidx.activity.o_2

/**
 * Runs [onBackPressed], disables the callback and then passes the back press on.
 */
internal class BackPressedDispatchLambda(
  private val onBackPressed: (OnBackPressedCallback) -> Unit,
  private val dispatcherHolder: o_2,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        onBackPressed(callback)
        // Switched off after onBackPressed runs, so this callback handles no later back press.
        callback.isEnabled = false
        dispatcherHolder.c.c()
    }
}
