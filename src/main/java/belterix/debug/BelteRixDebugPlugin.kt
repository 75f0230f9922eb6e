package belterix.debug

import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * sceneBuilder and routeTransform must agree on the route string "belteRixDebugScene".
 */
object BelteRixDebugPlugin : SceneDestination(
    symbolicRes = R.string.belteRixDebugPlugin_symbol,
        nameRes = R.string.belteRixDebugPlugin_name,
        owners = listOf(R.string.debug_owner_tripInteraction),
        sceneBuilder = BelteRixDebugSceneBuilder,
        routeTransform = SceneRouteTransform
)
