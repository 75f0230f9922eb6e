/*
 * Bundles the trip-state, trip-preferences and map-movement sources so trip-map code can take them
 * as one constructor argument.
 */
package app.tripmap

import app.obmeria.TripPreferencesRepository
import app.state2.StatusHolder
import app.altatro.ZenteVanStateRepository

class TripMapDependencies2(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val tripPreferencesRepository: TripPreferencesRepository,
    val mapMovementRepository: StatusHolder,
)
