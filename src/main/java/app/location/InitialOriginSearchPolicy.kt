package app.location

import app.booking.LocationSelection
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

/**
 * The initial origin is looked up only while the pickup is being chosen and no origin has been
 * picked, looked up or asked for yet (the selection is still the untouched default).
 */
class InitialOriginSearchPolicy {
    operator fun invoke(zenteVanState: ZenteVanState?, originSelection: LocationSelection?): Boolean =
        zenteVanState is ZenteVanState.AddressSelection.Origin &&
            originSelection is LocationSelection.NotSelected &&
            originSelection.source == LocationSelection.LocationSource.Other
}
