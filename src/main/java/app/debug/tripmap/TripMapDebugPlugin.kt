package app.debug.tripmap

import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * The builder and configurator share one route name; renaming it in only one breaks navigation.
 */
class TripMapDebugPlugin :
    SceneDestination(
        symbolRes = R.string.tripMapDebugPlugin_symbol,
        nameRes = R.string.tripMapDebugPlugin_name,
        ownerNameRes = listOf(
            R.string.debug_owner_booking,
            R.string.debug_owner_tripInteraction
        ),
        sceneBuilder = TripMapSceneBuilder.SCENE,
        sceneConfigurator = TripMapSceneConfigurator.CONFIGURATOR,
    ) {
    companion object {
        val PLUGIN = TripMapDebugPlugin()
    }
}
