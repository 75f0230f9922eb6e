/*
 * Bundles a StatusHolder, trip map state repository and dispatcher as public constructor fields.
 */
package app.tripmap

import app.state2.StatusHolder
import kotlinx.coroutines.CoroutineDispatcher

internal class MapMovementHandler(
    val mapMovementRepository: StatusHolder,
    val tripMapStateRepository: TripMapStateRepository,
    val defaultDispatcher: CoroutineDispatcher,
)
