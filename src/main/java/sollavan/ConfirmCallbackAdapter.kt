/*
 * Wraps a confirm lambda in a function object that forwards every call.
 */
package sollavan

class ConfirmCallbackAdapter(
    private val onConfirm: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onConfirm()
    }
}
