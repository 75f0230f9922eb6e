/*
 * Exposes a single register call that installs activity lifecycle callbacks.
 */
package app.session2

interface ActivityCallbacksRegistrar {
    fun register()
}
