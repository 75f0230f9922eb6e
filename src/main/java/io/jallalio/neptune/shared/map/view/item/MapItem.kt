package io.jallalio.neptune.shared.map.view.item

import android.content.Context
import android.view.LayoutInflater
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import app.config.SettingsReader

/**
 * attach draws the item first, render updates it with new data, and clear removes it from the map.
 */
interface MapItem<D : MapItem.ItemData> {

    /** In order to render some new data on the map this method will be called. */
    fun render(data: D)

    /** This is triggered every time the camera got moved */
    fun onCameraChanged(cameraPosition: CameraPosition)

    /** Cleans up the Map Item. */
    fun clear()

    /** Starts the map item. */
    fun attach(
        configProvider: SettingsReader,
        context: Context,
        layoutInflater: LayoutInflater,
        data: D,
        mapInteractor: MapItem.MapInteractor,
    )

    /** The data you want to render for a specific map item. */
    interface ItemData

    /**
     * Each add call puts a shape on the map and returns its handle, or null while no map is set.
     * Keep the handle to update or remove the shape later.
     */
    interface MapInteractor {

        fun addCircle(options: MarkerOptions): Marker?

        fun addGroundOverlay(options: GroundOverlayOptions): GroundOverlay?

        fun addPolygon(options: PolygonOptions): Polygon?

        fun addPolyline(options: PolylineOptions): Polyline?

        fun getCameraPosition(): CameraPosition?
    }
}
