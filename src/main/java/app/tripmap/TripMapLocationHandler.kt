/*
 * Holds the repositories and dispatcher shared by trip-map helpers, the last trip-flow state seen
 * during address selection, and the rule that turns a location selection into a zoom target at
 * ZoomLevel.Default. InProgress and NotSelected selections zoom to their focus if one exists. A
 * Selected one zooms to its location only when the caller reports a state change or the selection
 * source is automatic. Everything else gives null.
 */
package app.tripmap

import app.obmeria.TripPreferencesRepository
import app.booking.LocationSelection
import app.map.items.MapZoomState
import app.map.items.ZoomLevel
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.CoroutineDispatcher

class TripMapLocationHandler(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val tripPreferencesRepository: TripPreferencesRepository,
    val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * Starts null, so the first address-selection call always counts as a state change.
     */
    var lastZenteVanState: ZenteVanState? = null

    // The default zoom level is used when zooming to an address that is being selected
    fun buildLocationMarker(
        selection: LocationSelection,
        searchingOrigin: Boolean
    ): MapZoomState.ZoomToLocation? = when (selection) {
        is LocationSelection.InProgress if selection.focus != null -> {
            val focus = selection.focus
            MapZoomState.ZoomToLocation(
                location = focus,
                zoomLevel = ZoomLevel.Default
            )
        }

        is LocationSelection.NotSelected if selection.focus != null -> {
            val focus = selection.focus
            MapZoomState.ZoomToLocation(
                location = focus,
                zoomLevel = ZoomLevel.Default
            )
        }

        is LocationSelection.Selected if searchingOrigin || selection.source.isAutomatic -> {
            val selected = selection.location
            MapZoomState.ZoomToLocation(
                location = selected,
                zoomLevel = ZoomLevel.Default
            )
        }

        else -> null
    }
}
