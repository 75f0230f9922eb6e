/*
 * Declares a single no-argument, no-result callback for callers to implement.
 */
package app.callback

interface VoidCallback {
    fun invoke()
}
