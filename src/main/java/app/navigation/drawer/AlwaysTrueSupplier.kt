/*
 * Holds one shared function object that returns true on every call.
 */
package app.navigation.drawer

internal object AlwaysTrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
