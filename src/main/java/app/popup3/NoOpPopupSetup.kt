/*
 * Setup function that accepts a PopupConfig and leaves every field untouched.
 */
package app.popup3

object NoOpPopupSetup : (PopupConfig) -> Unit {
    override fun invoke(p1: PopupConfig) { /* noop */
    }
}
