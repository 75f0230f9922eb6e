/*
 * Bundles the trip map state, van state and map movement repositories in one holder.
 */
package app.tripmap

import app.state2.StatusHolder
import app.altatro.ZenteVanStateRepository

class TripMapRepositories(
    val tripMapStateRepository: TripMapStateRepository,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val mapMovementRepository: StatusHolder,
)
