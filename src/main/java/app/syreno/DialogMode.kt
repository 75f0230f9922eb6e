package app.syreno

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment

// EmoPopupFragment's calls, around the
// root's insets listener: the popup's window is laid out under the system bars, and once the
// root listens for insets they are dispatched to it again, so it pads itself clear of the bars.

fun DialogFragment.enterDialogMode() {
    dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
}

fun DialogFragment.exitDialogMode() {
    view?.let(ViewCompat::requestApplyInsets)
}
