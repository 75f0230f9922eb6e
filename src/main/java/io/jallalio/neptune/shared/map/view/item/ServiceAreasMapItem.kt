/*
 * Draws one polygon that covers the whole map and cuts each service area out of it as a hole, so
 * everything outside the areas is shaded. attach builds that polygon from Data and keeps a
 * reference to it. render replaces the holes and colours on that same polygon, and clear removes
 * it. Each camera change stores the zoom and recomputes the fill: at zoom 18 or above the fill is
 * transparent, and below that it is the colour resolved from fillColorAttrResId. The last fill
 * applied is cached, so render and onCameraChanged set a new fill only when the colour actually
 * changes.
 */
package io.jallalio.neptune.shared.map.view.item

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.Keep
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import app.config.SettingsReader
import app.animation.getColorOrFallback
import io.jallalio.neptune.shared.map.view.item.MapItem.MapInteractor

class ServiceAreasMapItem : MapItem<ServiceAreasMapItem.Data> {
    private lateinit var context: Context
    private var polygon: Polygon? = null
    private var data: Data? = null
    /**
     * Last fill colour given to the polygon; updateFillColor compares against it to skip redundant
     * updates.
     */
    private var fillColor: Int? = null
    /**
     * Latest camera zoom, null until the first camera change, and resolveFillColor treats null as
     * visible. clear does not reset it, so a later attach starts from the last known zoom.
     */
    private var zoom: Float? = null

    @Keep
    data class Data(
        val areaGeometries: List<List<LatLng>>,
        @AttrRes val fillColorAttrResId: Int,
        @AttrRes val strokeColorAttrResId: Int,
        @DimenRes val strokeWidthResId: Int,
    ) : MapItem.ItemData

    override fun attach(
        configProvider: SettingsReader,
        context: Context,
        layoutInflater: LayoutInflater,
        itemData: Data,
        mapInteractor: MapInteractor,
    ) {
        // Must be set before the fill is resolved, because resolveFillColor reads context whenever
        // data is non-null.
        this.context = context
        this.data = itemData

        val fillColor = resolveFillColor(zoom = zoom, data = itemData)
        this.fillColor = fillColor

        val options =
            PolygonOptions()
                .add(*worldBoundsPoints)
                .apply {
                    // Each area ring becomes a hole in the outer ring, which leaves the areas
                    // themselves unshaded.
                    itemData.areaGeometries.forEach {
                        this.addHole(it)
                    }
                }
                .fillColor(fillColor)
                .strokeColor(context.getColorOrFallback(itemData.strokeColorAttrResId))
                .strokeWidth(context.resources.getDimension(itemData.strokeWidthResId))

        polygon = mapInteractor.addPolygon(options)
    }

    override fun render(itemData: Data) {
        this.data = itemData
        polygon?.run {
            setHoles(itemData.areaGeometries)
            // Inside run, fillColor and strokeColor refer to the polygon's own properties. The
            // fill is reassigned only when updateFillColor reports a change.
            updateFillColor()?.let { fillColor = it }
            strokeColor = context.getColorOrFallback(itemData.strokeColorAttrResId)
            strokeWidth = context.resources.getDimension(itemData.strokeWidthResId)
        }
    }

    override fun clear() {
        polygon?.remove()
        polygon = null
        data = null
    }

    override fun onCameraChanged(cameraPosition: CameraPosition) {
        zoom = cameraPosition.zoom

        updateFillColor()?.let { fillColor ->
            polygon?.fillColor = fillColor
        }
    }

    private fun updateFillColor(): Int? {
        val fillColor = resolveFillColor(zoom, data)
        // Returns the new colour when nothing is cached yet or the colour differs. For example,
        // zoom moving from 17 to 19 turns the attribute colour into TRANSPARENT and returns it; a
        // second change that stays at 19 returns null.
        return if (this.fillColor == null || fillColor != this.fillColor) {
            this.fillColor = fillColor
            fillColor
        } else null
    }

    private fun resolveFillColor(zoom: Float?, data: Data?): Int = data?.let {
        // An unknown zoom or a zoom below 18 keeps the data, while exactly 18 already hides it.
        // Null data and hidden data both fall through to Color.TRANSPARENT.
        val visibleData = if (zoom == null || zoom < 18f) data else null
        visibleData?.let { context.getColorOrFallback(it.fillColorAttrResId) }
    } ?: Color.TRANSPARENT

    @Suppress("MagicNumber")
    private companion object {
        // Outer ring spanning the whole map; the service areas are cut out of it as holes.
        val worldBoundsPoints = arrayOf(
            //  90   0  -90 -180 180
            LatLng(85.0, 90.0),
            LatLng(85.0, 0.001),
            LatLng(85.0, -90.0),
            LatLng(85.0, -179.999),
            LatLng(0.0, -179.999),
            LatLng(-85.0, -179.999),
            LatLng(-85.0, -90.0),
            LatLng(-85.0, 0.001),
            LatLng(-85.0, 90.0),
            LatLng(-85.0, 179.999),
            LatLng(0.0, 179.999),
            LatLng(85.0, 179.999),
        )
    }
}
