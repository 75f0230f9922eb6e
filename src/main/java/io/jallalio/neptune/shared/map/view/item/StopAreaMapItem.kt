/*
 * Places a ground-overlay image over a box of map around a stop, sized from a centre point and a
 * radius in metres. attach loads the drawable, wraps it as a bitmap descriptor and adds the
 * overlay on the Areas z-layer. render only moves the existing overlay, and clear removes it.
 * attach and render both take the geographic box from computeBounds, so the image stretches with
 * the radius rather than with screen pixels.
 */
package io.jallalio.neptune.shared.map.view.item

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.config.SettingsReader
import geo.move
import androidx.core.graphics.drawable.toBitmap
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.LocationHeading
import io.jallalio.neptune.shared.map.view.item.MapItem.MapInteractor
import mapitems.MapLayer

class StopAreaMapItem : MapItem<StopAreaMapItem.Data> {
    @Keep
    data class Data(val center: LatLng, val radiusMeters: Double) : MapItem.ItemData

    private var areaOverlay: GroundOverlay? = null

    override fun attach(
        configProvider: SettingsReader,
        context: Context,
        layoutInflater: LayoutInflater,
        itemData: Data,
        mapInteractor: MapInteractor,
    ) {

        // The two non-null assertions throw if the drawable cannot be loaded or converted, so
        // attach fails before any overlay is added.
        val icon =
            BitmapDescriptorFactory.fromBitmap(
                ContextCompat
                    .getDrawable(context, R.drawable.map_stop_area_ground_overlay)!!
                    .toBitmap()!!,
            )

        val options =
            GroundOverlayOptions()
                .image(icon)
                .positionFromBounds(computeBounds(itemData))
                .zIndex(MapLayer.Areas.zIndex)

        this.areaOverlay = mapInteractor.addGroundOverlay(options)
    }

    override fun render(itemData: Data) {
        // Does nothing before attach or after clear. The image and z-index set in attach stay
        // unchanged; only the bounds move.
        areaOverlay?.run {
            val bounds = computeBounds(itemData)
            setPositionFromBounds(bounds)
        }
    }

    override fun clear() {
        areaOverlay?.remove()
        areaOverlay = null
    }

    /**
     * The overlay is anchored to geographic bounds, so zooming or panning needs no adjustment
     * here.
     */
    override fun onCameraChanged(cameraPosition: CameraPosition) {
        // NOOP
    }

    private companion object {
        /**
         * Collects the four points that move returns for radiusMeters from the centre toward
         * north, east, south and west. The builder returns the smallest box enclosing them, which
         * becomes the overlay's position and spans about twice the radius on each side.
         */
        private fun computeBounds(itemData: Data): LatLngBounds {
            val builder = LatLngBounds.Builder()
            builder.include(
                itemData.center.move(
                    itemData.radiusMeters,
                    LocationHeading.North,
                ),
            )
            builder.include(
                itemData.center.move(
                    itemData.radiusMeters,
                    LocationHeading.East,
                ),
            )
            builder.include(
                itemData.center.move(
                    itemData.radiusMeters,
                    LocationHeading.South,
                ),
            )
            builder.include(
                itemData.center.move(
                    itemData.radiusMeters,
                    LocationHeading.West,
                ),
            )
            return builder.build()
        }
    }
}
