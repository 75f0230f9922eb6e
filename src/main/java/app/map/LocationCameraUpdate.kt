/*
 * Produces a Location camera animation toward the fixed location, converted with toLatLng, at the
 * fixed zoom. The current camera position passed in is not used.
 */
package app.map

import app.map.items.CameraAnimation
import com.google.android.gms.maps.model.CameraPosition
import io.jallalio.neptune.contract.model.Location
import app.location.toLatLng

internal class LocationCameraUpdate(
    private val location: Location,
    private val zoom: Float
) : (CameraPosition) -> CameraAnimation {

    override fun invoke(it: CameraPosition): CameraAnimation =
        CameraAnimation.Location(
            position = location.toLatLng(),
            zoom = zoom
        )
}
