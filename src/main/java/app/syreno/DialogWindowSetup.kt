package app.syreno

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Window setup shared by the emo dialogs, called from onViewCreated once the dialog exists.
 * The layout draws its own card, so the window background is cleared.
 */
fun DialogFragment.setupWindow() {
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
}

/**
 * The dialog content spans the screen width and wraps its height.
 */
fun DialogFragment.setupContent() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * A tap outside the card closes the dialog as a cancel (onCancel, then onDismiss).
 */
fun DialogFragment.setupListeners() {
    dialog?.setCanceledOnTouchOutside(true)
}
