package app.tripmap

import app.map.items.MapCameraTransition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The camera moves that release the trip map's lock (its caller
 * `MapGestureUnlockFlow`): the moves its upstream passes on, without the empty ones.
 */
internal class MapGestureMovementFlow(
    upstream: Flow<MapCameraTransition?>,
) : Flow<MapCameraTransition> by upstream.filterNotNull()
