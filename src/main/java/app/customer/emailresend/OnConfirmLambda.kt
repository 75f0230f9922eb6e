/*
 * Wraps a callback in a named function object that forwards each call.
 */
package app.customer.emailresend

class OnConfirmLambda(private val callback: () -> Unit) : () -> Unit {
    override operator fun invoke() = callback()
}
