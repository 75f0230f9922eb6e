/*
 * Lifecycle for service area syncing: start begins it, reset cancels it.
 */
package app.location2

interface ServiceAreaSync {

    fun start()

    fun reset()
}
