package app.tripmap

import app.state2.StatusHolder
import app.altatro.ZenteVanStateRepository

/**
 * This is a plain holder for these four inputs, with no behaviour of its own.
 */
class TripZoomInputs(
    /**
     * Holds a TripMapState
     * */
    val tripMapStateRepository: TripMapStateRepository,
    /**
     * Source of truth about the current state of trip
     */
    val zenteVanStateRepository: ZenteVanStateRepository,

    val mapMovementRepository: StatusHolder,
    val getAddressSelectorStateLevel: GetAddressSelectorStateLevel
)
