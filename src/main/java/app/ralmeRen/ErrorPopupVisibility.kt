/*
 * Applies the constructor flag as the popup config's cancelable setting.
 */
package app.ralmeRen

import app.popup3.PopupConfig

internal class ErrorPopupVisibility(private val enabled: Boolean) : (PopupConfig) -> Unit {
    override fun invoke(config: PopupConfig) {
        config.cancelable = enabled
    }
}
