package navigation2

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * Adds a callback bound to [fragment] that runs [onBackPressed], disables itself and
 * then passes the back press on to the activity.
 */
fun OnBackPressedDispatcher.addOnBackPressedCallback(
        fragment: Fragment,
        onBackPressed: OnBackPressedCallback.() -> Unit,
) {
    addCallback(fragment) {
        onBackPressed()
        // Must be disabled before re-dispatching, or the dispatcher would call this same callback
        // again and loop.
        isEnabled = false
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
