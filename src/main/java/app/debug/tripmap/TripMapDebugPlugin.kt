/*
 * Declares a debug scene destination for the trip map, passing its string resources, two owner
 * entries, the scene builder and the configurator to SceneDestination.
 */
package app.debug.tripmap

import io.jallalio.neptune.R
import navigation.SceneDestination

class TripMapDebugPlugin :
    SceneDestination(
        R.string.tripMapDebugPlugin_symbol,
        R.string.tripMapDebugPlugin_name,
        listOf(
            R.string.debug_owner_booking,
            R.string.debug_owner_tripInteraction
        ),
        TripMapSceneBuilder.SCENE,
        TripMapSceneConfigurator.CONFIGURATOR,
    ) {
    companion object {
        val PLUGIN = TripMapDebugPlugin()
    }
}
