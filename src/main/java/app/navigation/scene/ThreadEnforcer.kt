/*
 * Abstraction over the main-thread check, so the guard in SceneNavigatorImpl can be supplied from
 * outside.
 */
package app.navigation.scene

interface ThreadEnforcer {
    fun isMainThread(): Boolean
}
