package app.util.android

import android.app.Activity
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.popup3.PopupConfig
import app.popup3.PopupType
import app.popup3.ResourcePopupSetup
import app.popup3.TextPopupSetup
import app.popup3.show

/**
 * Shows popups on the window of an activity
 */
object PopupHelper {
    /** Shows an error popup with the given title and description resources */
    fun Activity.showErrorPopup(
        @StringRes title: Int,
        @StringRes description: Int = 0,
        onSetup: (PopupConfig) -> Unit = {},
    ) = window.show(PopupType.Error, ResourcePopupSetup(title, description, onSetup))

    /** Shows a success popup with the given title and description resources */

    fun Activity.showSuccessPopup(
        @StringRes title: Int,
        @StringRes description: Int = 0,
        onSetup: (PopupConfig) -> Unit = {},
    ) = window.show(PopupType.Success, ResourcePopupSetup(title, description, onSetup))

    /**
     * Unlike the functions above, this takes ready strings instead of resource ids, so text built
     * at runtime can be shown. The description defaults to empty, and the popup opens on the
     * activity's window with the Success type.
     */
    fun FragmentActivity.showAlertPopup(
        title: String,
        description: String = "",
        onSetup: (PopupConfig) -> Unit = {},
    ) = window.show(PopupType.Success, TextPopupSetup(title, description, onSetup))
}
