/*
 * Default onSetup for showPopup, keeping the PopupConfig exactly as PopupTypeSetup left it.
 */
package app.popup3

object DefaultPopupSetup : (PopupConfig) -> Unit {
    override fun invoke(p1: PopupConfig) { /* noop */
    }
}
