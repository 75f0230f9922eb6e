/*
 * Setup function for a PopupConfig; invoking it changes no config field.
 */
package app.popup3

object ClosePopupSetup : (PopupConfig) -> Unit {
    override fun invoke(p1: PopupConfig) { /* dummy */
    }
}
