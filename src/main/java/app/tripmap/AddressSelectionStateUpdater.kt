/*
 * Chooses the trip map's sheet anchor during address selection and writes it back to
 * TripMapStateRepository. The updater reads the current anchor and matches it against the kind of
 * selection. It passes the camera event and a starting level to
 * GetAddressSelectorStateLevel.withSelectedAddress, then stores the resulting anchor with
 * setSheetAnchor.
 */
package app.tripmap

import app.map.items.MapCameraTransition
import app.trip.waypoints.SheetAnchor
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

/**
 * Updates the sheet anchor of the [TripMapStateRepository] from the address selection state
 * and the selected address.
 */
internal class AddressSelectionStateUpdater(
    private val addressSelectorStateLevel: GetAddressSelectorStateLevel,
    private val tripMapStateRepository: TripMapStateRepository,
) {
    fun updateAddressSelectionState(
        addressSelectorTypePickup: ZenteVanState,
        addressSelectedEvent: MapCameraTransition,
    ) {
        // Read before the when, because a matching branch below carries this anchor's level
        // forward as the starting level.
        val sheetAnchor: SheetAnchor =
            tripMapStateRepository.sheetAnchorState.value

        val level =
            when {
                // Branch order matters: the two matching-anchor cases must come first. Otherwise
                // an Origin selection over an existing OriginAnchor would fall to the
                // NotSettledLevel branch and lose its current level.
                addressSelectorTypePickup is ZenteVanState.AddressSelection.Origin &&
                    sheetAnchor is SheetAnchor.OriginAnchor ->
                    SheetAnchor.OriginAnchor(
                        addressSelectorStateLevel.withSelectedAddress(
                            addressSelectedEvent,
                            sheetAnchor.level,
                        ),
                    )

                addressSelectorTypePickup is ZenteVanState.AddressSelection.Destination &&
                    sheetAnchor is SheetAnchor.DestinationAnchor ->
                    SheetAnchor.DestinationAnchor(
                        addressSelectorStateLevel.withSelectedAddress(
                            addressSelectedEvent,
                            sheetAnchor.level,
                        ),
                    )

                // The selection kind and the current anchor disagree, for example an Origin
                // selection while a DestinationAnchor or NotSetAnchor is shown. Here the level
                // starts again from NotSettledLevel.
                addressSelectorTypePickup is ZenteVanState.AddressSelection.Origin ->
                    SheetAnchor.OriginAnchor(
                        addressSelectorStateLevel.withSelectedAddress(
                            addressSelectedEvent,
                            SheetAnchor.SheetLevel.NotSettledLevel,
                        ),
                    )

                addressSelectorTypePickup is ZenteVanState.AddressSelection.Destination ->
                    SheetAnchor.DestinationAnchor(
                        addressSelectorStateLevel.withSelectedAddress(
                            addressSelectedEvent,
                            SheetAnchor.SheetLevel.NotSettledLevel,
                        ),
                    )

                else -> SheetAnchor.NotSetAnchor
            }
        // Written on every call, so a state outside origin or destination address selection resets
        // the anchor to NotSetAnchor.
        tripMapStateRepository.setSheetAnchor(level)
    }
}
