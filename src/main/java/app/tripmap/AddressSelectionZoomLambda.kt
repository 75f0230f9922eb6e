/*
 * Turns the trip-flow state into an optional zoom target while an address is being picked. The
 * owner handler both builds the target and remembers the previous state. Origin selection reads
 * originState, destination selection reads destinationState, and every other state gives null.
 */
package app.tripmap

import app.booking.LocationSelection
import app.map.items.MapZoomState
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

// Zooms to the origin or destination selection while an address is being selected
class AddressSelectionZoomLambda(private val owner: TripMapLocationHandler) {
    @Suppress("ComplexCondition")
    operator fun invoke(
        zenteVanState: ZenteVanState,
        originState: LocationSelection,
        destinationState: LocationSelection
    ): MapZoomState.ZoomToLocation? = with(owner) {

        val zoomLocationMarker = if (zenteVanState is ZenteVanState.AddressSelection.Origin) {
            buildLocationMarker(
                selection = originState,
                searchingOrigin = lastZenteVanState != zenteVanState
            )
        } else if (zenteVanState is ZenteVanState.AddressSelection.Destination) {
            buildLocationMarker(
                selection = destinationState,
                searchingOrigin = lastZenteVanState != zenteVanState
            )
        } else {
            null
        }

        // This is stored only after both branches have read it, so the flag compares the new state
        // against the state from the previous call.
        lastZenteVanState = zenteVanState

        return@with zoomLocationMarker
    }
}
