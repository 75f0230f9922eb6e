/*
 * Singleton no-argument predicate that returns false on every call.
 */
package app.route

object ConstantFalse : () -> Boolean {

    override fun invoke() = false
}
