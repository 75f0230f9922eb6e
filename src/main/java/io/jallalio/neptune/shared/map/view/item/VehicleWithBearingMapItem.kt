/*
 * Shows a vehicle marker whose position and rotation follow the data and whose icon switches
 * between a small and a big bitmap by camera zoom. attach builds both icons once, picks the
 * starting size from the current zoom and adds the marker. render then only moves and rotates it,
 * onCameraChanged swaps the icon when the zoom crosses 15, and clear removes the marker and drops
 * both icons. render and camera updates change nothing on screen until attach has created the
 * marker.
 */
package io.jallalio.neptune.shared.map.view.item

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.config.SettingsReader
import app.settings.IconResources
import io.jallalio.neptune.R
import mapitems.MapLayer
import svg.SvgDrawableLoader
import androidx.core.graphics.drawable.toBitmap

/**
 * Adds a vehicle that has a position and bearing to the map. Dynamically changes image and size
 * depending to zoom level
 *
 * @param position The position on the map
 * @param rotation The bearing to be displayed
 */
class VehicleWithBearingMapItem : MapItem<VehicleWithBearingMapItem.Data> {

    @Keep
    data class Data(
        val position: LatLng,
        val rotation: Float
    ) : MapItem.ItemData

    private enum class MarkerSize {
        Small, Big
    }

    private var marker: Marker? = null
    private var smallIcon: BitmapDescriptor? = null
    private var bigIcon: BitmapDescriptor? = null
    /**
     * Null until attach or the first camera update. currentIcon treats null as Small.
     */
    private var size: MarkerSize? = null

    private val currentIcon: BitmapDescriptor?
        get() = when (size) {
            MarkerSize.Big -> bigIcon
            else -> smallIcon
        }

    override fun clear() {
        marker?.remove()
        marker = null
        smallIcon = null
        bigIcon = null
    }

    override fun render(data: Data) {
        val updateData = data

        // The icon is left alone here because it depends only on zoom, so moving or rotating the
        // vehicle never swaps the bitmap.
        marker?.setPosition(updateData.position)
        marker?.setRotation(updateData.rotation)
    }

    override fun onCameraChanged(cameraPosition: CameraPosition) {
        val zoom = cameraPosition.zoom
        // Only a zoom strictly above 15 gives Big: 15.5 is Big, while 15.0 stays Small.
        val newSize = if (zoom > 15) MarkerSize.Big else MarkerSize.Small

        // Because size starts null, the first camera update always stores a size, even if no
        // marker exists yet. After that, setIcon runs only when the zoom crosses the threshold,
        // not on every camera move.
        if (newSize != size) {
            size = newSize
            marker?.setIcon(currentIcon)
        }
    }

    override fun attach(
        configProvider: SettingsReader,
        context: Context,
        layoutInflater: LayoutInflater,
        data: Data,
        mapInteractor: MapItem.MapInteractor
    ) {
        val initialData = data

        val smallIconLight =
            SvgDrawableLoader.loadCompressedSvg(
                context,
                configProvider.readValue(IconResources.smallLight)
            )?.let {
                it.toBitmap()
            }
        val smallIconDark =
            SvgDrawableLoader.loadCompressedSvg(
                context,
                configProvider.readValue(IconResources.smallDark)
            )?.let {
                it.toBitmap()
            }
        val bigIconLight =
            SvgDrawableLoader.loadCompressedSvg(
                context,
                configProvider.readValue(IconResources.bigLight)
            )?.let {
                it.toBitmap()
            }
        val bigIconDark =
            SvgDrawableLoader.loadCompressedSvg(
                context,
                configProvider.readValue(IconResources.bigDark)
            )?.let {
                it.toBitmap()
            }

        // If any of the four SVGs fails to load, both sizes use the bundled drawables, so
        // configured and bundled icons are never mixed.
        val useColorFallback =
            smallIconLight == null || bigIconLight == null || smallIconDark == null || bigIconDark == null

        // Masking uiMode keeps only the night bits. Any value other than UI_MODE_NIGHT_YES,
        // including undefined, selects the light icons.
        val currentNightMode = context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK
        if (!useColorFallback) {
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    // The non-null assertions hold because this branch runs only when all four
                    // bitmaps loaded.
                    smallIcon = BitmapDescriptorFactory.fromBitmap(smallIconDark!!)
                    bigIcon = BitmapDescriptorFactory.fromBitmap(bigIconDark!!)
                }
                else -> {
                    smallIcon = BitmapDescriptorFactory.fromBitmap(smallIconLight!!)
                    bigIcon = BitmapDescriptorFactory.fromBitmap(bigIconLight!!)
                }
            }
        } else {
            smallIcon = BitmapDescriptorFactory
                .fromBitmap(
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_map_vehicle_with_bearing_small
                        )!!.toBitmap()
                )

            bigIcon = BitmapDescriptorFactory
                .fromBitmap(
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_map_vehicle_with_bearing_big
                        )!!.toBitmap()
                )
        }

        val cameraPosition = mapInteractor.getCameraPosition()
        // A missing camera position counts as Small, using the same above-15 rule as
        // onCameraChanged.
        size = if (cameraPosition != null && cameraPosition.zoom > 15) {
            MarkerSize.Big
        } else {
            MarkerSize.Small
        }

        marker = mapInteractor.addCircle(
            MarkerOptions().apply {
                icon(currentIcon)
                position(initialData.position)
                rotation(initialData.rotation)
                // A flat marker turns with the map, so the rotation stays relative to north rather
                // than to the screen.
                flat(true)
                zIndex(MapLayer.Vehicle.zIndex)
                // Anchoring at the center places the icon's middle on the position, so it rotates
                // about that point.
                anchor(0.5f, 0.5f)
            }
        )
    }
}
