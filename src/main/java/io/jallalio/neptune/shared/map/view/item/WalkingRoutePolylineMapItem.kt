/*
 * Draws a route as a dotted polyline on the map. attach resolves the color, width and gap from
 * resources, adds the line through the interactor and keeps the returned handle. render restyles
 * that same handle with new data, and clear removes it. attach must run before render, because
 * render reads the lateinit context.
 */
package io.jallalio.neptune.shared.map.view.item

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.Keep
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import app.config.SettingsReader
import app.animation.getColorOrFallback

class WalkingRoutePolylineMapItem : MapItem<WalkingRoutePolylineMapItem.Data> {

    /**
     * Set only in attach, so calling render before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Null before attach, after clear, or when the interactor had no map and returned null.
     */
    private var polyline: Polyline? = null

    override fun attach(
        configProvider: SettingsReader,
        context: Context,
        layoutInflater: LayoutInflater,
        data: Data,
        mapInteractor: MapItem.MapInteractor,
    ) {

        this.context = context

        // The color comes from a theme attribute, while thickness and gap are dimen resources
        // converted to pixels.
        val strokeColor = context.getColorOrFallback(data.colorAttrResId)
        val thickness = context.resources.getDimension(data.thicknessResId)
        val gap = context.resources.getDimension(data.gapResId)

        val options =
            PolylineOptions()
                .addAll(data.route)
                .width(thickness)
                .color(strokeColor)
                .pattern(listOf(Dot(), Gap(gap)))

        polyline = mapInteractor.addPolyline(options)
    }

    override fun onCameraChanged(cameraPosition: CameraPosition) {
        // The route does not depend on the camera.
    }

    override fun clear() {
        // Removing and then nulling the handle makes a second clear, or a render before the next
        // attach, do nothing.
        polyline?.remove()
        polyline = null
    }

    override fun render(data: Data) {

        val strokeColor = context.getColorOrFallback(data.colorAttrResId)
        val thickness = context.resources.getDimension(data.thicknessResId)
        val gap = context.resources.getDimension(data.gapResId)

        // The existing line is changed in place instead of being re-added, so only one polyline
        // exists at a time, and nothing happens while the handle is null.
        polyline?.also {
            it.setPoints(data.route)
            it.setWidth(thickness)
            it.setColor(strokeColor)
            it.setPattern(listOf(Dot(), Gap(gap)))
        }
    }

    @Keep
    data class Data(
        val route: List<LatLng>,
        @AttrRes val colorAttrResId: Int,
        @DimenRes val thicknessResId: Int,
        @DimenRes val gapResId: Int,
    ) : MapItem.ItemData
}
