package io.jallalio.neptune.shared.map.view.item

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.Keep
import app.animation.getColorOrFallback
import app.config.SettingsReader
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

/**
 * Outline of an area on the map (service areas and their bounding boxes), drawn as a polygon in the
 * themed stroke colour. Subclasses only tell the kinds of area apart.
 */
open class PolygonMapItem : MapItem<PolygonMapItem.Data> {

    private lateinit var context: Context

    /**
     * Null before attach and after clear; render skips the update while it is null.
     */
    private var polygon: Polygon? = null

    override fun attach(
        configProvider: SettingsReader,
        context: Context,
        layoutInflater: LayoutInflater,
        data: Data,
        mapInteractor: MapItem.MapInteractor,
    ) {
        this.context = context
        polygon = mapInteractor.addPolygon(
            PolygonOptions()
                .addAll(data.points)
                .strokeColor(context.getColorOrFallback(data.strokeColorAttrResId))
                .strokeWidth(context.resources.getDimension(data.strokeWidthResId))
        )
    }

    override fun onCameraChanged(cameraPosition: CameraPosition) {
        // The outline does not depend on the camera.
    }

    override fun clear() {
        polygon?.remove()
        polygon = null
    }

    override fun render(data: Data) {
        polygon?.also {
            it.setPoints(data.points)
            it.setStrokeColor(context.getColorOrFallback(data.strokeColorAttrResId))
            it.setStrokeWidth(context.resources.getDimension(data.strokeWidthResId))
        }
    }

    @Keep
    data class Data(
        val points: List<LatLng>,
        @AttrRes val strokeColorAttrResId: Int,
        @DimenRes val strokeWidthResId: Int,
    ) : MapItem.ItemData
}
