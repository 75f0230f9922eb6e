/*
 * Marks the given popup configuration as cancelable and changes nothing else.
 */
package injection

import app.popup3.PopupConfig

class ErrorPopupSetup : (PopupConfig) -> Unit {

    override fun invoke(popupConfig: PopupConfig) {
        popupConfig.cancelable = true
    }
}
