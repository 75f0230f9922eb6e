package app.tripmap

import app.map.items.MapGestureMode
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

/**
 * Sets the map's gesture mode from the trip sheet (QuaraDexViewModel): no gestures while the sheet
 * dims the map; pan and zoom only (north up, no rotation) while the pin picks an address; every
 * gesture in the other steps.
 */
class MapInteractionTransform(private val dependencies: TripMapDependencies) {
    suspend operator fun invoke(quaraDexDimmed: Boolean, zenteVanState: ZenteVanState) {
        dependencies.mapConfigurationRepository.setState(
            when {
                quaraDexDimmed -> MapGestureMode.Disabled
                zenteVanState is ZenteVanState.AddressSelection -> MapGestureMode.Enabled.PanAndZoomOnly
                else -> MapGestureMode.Enabled.All
            }
        )
    }
}
