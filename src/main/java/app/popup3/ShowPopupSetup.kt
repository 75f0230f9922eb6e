/*
 * Setup callback that receives a PopupConfig and makes no changes to it.
 */
package app.popup3

object ShowPopupSetup : (PopupConfig) -> Unit {
    override fun invoke(p1: PopupConfig) { /* dummy */
    }
}
