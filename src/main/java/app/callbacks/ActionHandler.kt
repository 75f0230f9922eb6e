/*
 * Declares a contract of two no-argument callbacks, confirm and dismiss.
 */
package app.callbacks

interface ActionHandler {
    fun onConfirm()
    fun onDismiss()
}
