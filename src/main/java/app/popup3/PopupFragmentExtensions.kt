/*
 * Shows an Error-type popup inside a DialogFragment's own window. The given title and description
 * resource ids are written into the PopupConfig before the caller's onSetup runs.
 */
package app.popup3

import androidx.fragment.app.DialogFragment

/**
 * Shows a popup of type [PopupType.Error] within this [DialogFragment]'s dialog window.
 */
fun DialogFragment.showPopup(
    titleResId: Int,
    descriptionResId: Int = 0,
    onSetup: PopupConfig.() -> Unit = DefaultPopupSetup,
) {
    val popupType = PopupType.Error
    val setup = PopupTypeSetup(titleResId, descriptionResId, onSetup)
    // Both checks throw IllegalArgumentException until the dialog and its window exist, so call
    // this only after the dialog has been created.
    val popupDialog = requireNotNull(dialog) {
        "DialogFragments can only show popups once their Dialog is created."
    }
    val popupWindow = requireNotNull(popupDialog.window) {
        "DialogFragments can only show popups once their Dialog's Window is created."
    }
    popupWindow.show(popupType, setup)
}
