/*
 * Holds one mutable list of scene destinations shared by every caller in the process.
 */
package app.util.registry

import navigation.SceneDestination

internal object PendingActivityActions {

    val pending = ArrayList<SceneDestination>()
}
