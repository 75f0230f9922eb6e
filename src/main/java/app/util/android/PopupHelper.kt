package app.util.android

import android.app.Activity
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.popup3.PopupLauncher
import app.popup3.PopupType
import app.popup3.ResourcePopup
import app.popup3.ResourcePopupSetup
import app.popup3.TextPopup
import app.popup3.TextPopupSetup

/**
 * Shows popups on the window of an activity
 */
object PopupHelper {
    /** Shows an error popup with the given title and description resources */
    fun Activity.showErrorPopup(
        @StringRes title: Int,
        @StringRes description: Int = 0,
        onSetup: (ResourcePopup) -> Unit = {},
    ) = PopupLauncher.show(window, PopupType.Error, ResourcePopupSetup(title, description, onSetup))

    /** Shows a success popup with the given title and description resources */

    fun Activity.showSuccessPopup(
        @StringRes title: Int,
        @StringRes description: Int = 0,
        onSetup: (ResourcePopup) -> Unit = {},
    ) = PopupLauncher.show(window, PopupType.Success, ResourcePopupSetup(title, description, onSetup))

    /**
     * Unlike the functions above, this takes ready strings instead of resource ids, so text built
     * at runtime can be shown. The description defaults to empty, and the popup opens on the
     * activity's window with the Success type.
     */
    fun FragmentActivity.showAlertPopup(
        title: String,
        description: String = "",
        onSetup: (TextPopup) -> Unit = {},
    ) = PopupLauncher.show(window, PopupType.Success, TextPopupSetup(title, description, onSetup))
}
