/*
 * Looks up a dialog fragment by tag and shows a freshly created one only when none is found or the
 * found one reports not showing.
 */
package app.animation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import dialog.isShowing

fun FragmentActivity.findDialogFragment(tag: String): DialogFragment? {
    // A fragment under this tag that is not a DialogFragment yields null, as if none existed.
    return supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
        fragment as? DialogFragment
    }
}

inline fun FragmentActivity.showDialogIfNotShown(
    tag: String,
    createDialog: () -> DialogFragment,
) {
    val dialogFragment = findDialogFragment(tag)

    val isNotShowing = dialogFragment?.isShowing == false

    if (dialogFragment == null || isNotShowing) {
        // showNow commits at once, so a repeated call right after finds the fragment by tag.
        createDialog().showNow(supportFragmentManager, tag)
    }
}
