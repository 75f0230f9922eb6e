/*
 * Marks the configured error popup as cancelable.
 */
package app.injection.fragments

import app.popup3.PopupConfig

internal object ErrorPopupConfigurator : (PopupConfig) -> Unit {
    override fun invoke(popupConfig: PopupConfig) {
        popupConfig.cancelable = true
    }
}
