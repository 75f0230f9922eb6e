/*
 * Makes the popup cancelable exactly when the captured isSuccess is true.
 */
package app.auth.phoneverification

import app.popup3.PopupConfig

/**
 * Lambda for success popup configuration.
 */
class ShowSuccessPopupLambda(
    private val isSuccess: Boolean
) : (PopupConfig) -> Unit {
    override fun invoke(popupConfig: PopupConfig) {
        popupConfig.cancelable = isSuccess
    }
}
