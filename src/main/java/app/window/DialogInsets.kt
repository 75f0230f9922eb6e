package app.window

import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment

/**
 * The dialog's window draws behind the system bars, so its views get the bars' insets and pad
 * themselves.
 */
fun DialogFragment.setupInsets() {
    dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
}
