/*
 * A shared no-op callback object, usable wherever a () -> Unit is required.
 */
package app.dranovik.ui

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
