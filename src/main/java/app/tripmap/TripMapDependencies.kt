/*
 * Groups the van state repository with the map configuration holder.
 */
package app.tripmap

import app.state2.ScreenStateHolder
import app.altatro.ZenteVanStateRepository

class TripMapDependencies(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val mapConfigurationRepository: ScreenStateHolder,
)
