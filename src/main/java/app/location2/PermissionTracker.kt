/*
 * Lifecycle for a permission tracker: start begins observing, reset stops it.
 */
package app.location2

interface PermissionTracker {

    fun start()

    fun reset()
}
