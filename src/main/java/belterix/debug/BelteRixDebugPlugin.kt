package belterix.debug

import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * sceneBuilder and routeTransform must agree on the route string "belteRixDebugScene".
 */
object BelteRixDebugPlugin : SceneDestination(
    R.string.belteRixDebugPlugin_symbol,
        R.string.belteRixDebugPlugin_name,
        listOf(R.string.debug_owner_tripInteraction),
        BelteRixDebugSceneBuilder,
        SceneRouteTransform
)
