package dialog

import androidx.fragment.app.DialogFragment

/** True while the fragment's dialog is on screen. */
val DialogFragment.isShowing: Boolean
    get() = dialog?.isShowing == true
