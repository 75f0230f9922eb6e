/*
 * Popup configuration for the error popup that only makes it cancelable.
 */
package app.customer.emailresend

import app.popup3.PopupConfig

object ErrorPopupSetup : (PopupConfig) -> Unit {
    override fun invoke(config: PopupConfig) {
        config.cancelable = true
    }
}
