/*
 * Wraps a dismiss lambda in a function object that forwards every call.
 */
package wheelchair

class DismissCallbackAdapter(
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onDismiss()
    }
}
