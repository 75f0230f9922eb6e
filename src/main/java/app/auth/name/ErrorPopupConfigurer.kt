/*
 * Makes a popup cancelable and leaves every other setting of the config as it is.
 */
package app.auth.name

import app.popup3.PopupConfig

private object ErrorPopupConfigurer : (PopupConfig) -> Unit {

    override fun invoke(popupConfig: PopupConfig) {
        popupConfig.cancelable = true
    }
}
