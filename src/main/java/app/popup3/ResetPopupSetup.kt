/*
 * Setup function whose invoke leaves the passed PopupConfig as it is.
 */
package app.popup3

object ResetPopupSetup : (PopupConfig) -> Unit {
    override fun invoke(p1: PopupConfig) { /* dummy */
    }
}
