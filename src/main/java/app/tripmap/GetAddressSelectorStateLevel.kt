package app.tripmap

import app.map.items.MapCameraTransition
import app.trip.waypoints.SheetAnchor.SheetLevel

/**
 * The address selector's level after a camera event (its callers:
 * `AddressSelectionStateUpdater` and `TripZoomInputs`). The steps are a guess from the levels' names
 * and how `TripMapFragment` (the pin shows above NotSettled, the moving pin while Moving) and
 * `TripEndpointFlowCombiner` (the endpoint marker gives way to the pin from SettledOnce) read them:
 * the first camera move the app makes settles the pin once, a gesture moves it and the end of a
 * gesture leaves it idle.
 */
class GetAddressSelectorStateLevel {
    fun withSelectedAddress(event: MapCameraTransition, level: SheetLevel): SheetLevel = when (event) {
        MapCameraTransition.TransitionTrigger.ViaGesture -> SheetLevel.MovingLevel
        MapCameraTransition.TransitionTrigger.Default ->
            if (level == SheetLevel.NotSettledLevel) SheetLevel.SettlingLevel else level
        is MapCameraTransition.TransitionTarget.AfterGesture -> SheetLevel.IdleLevel
        is MapCameraTransition.TransitionTarget.Default -> when (level) {
            SheetLevel.SettlingLevel -> SheetLevel.SettledOnceLevel
            SheetLevel.MovingLevel -> SheetLevel.IdleLevel
            else -> level
        }
    }
}
