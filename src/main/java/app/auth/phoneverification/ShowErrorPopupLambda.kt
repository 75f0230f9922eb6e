package app.auth.phoneverification

import app.popup3.PopupConfig

/**
 * Lambda for error popup configuration.
 */
val ShowErrorPopupLambda: PopupConfig.() -> Unit = {
    cancelable = true
}
