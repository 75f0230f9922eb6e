package io.jallalio.neptune.shared.map.view.item

import android.content.Context
import android.view.LayoutInflater
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import app.config.SettingsReader
import of.h_2
import of.i_2
import of.k_2
import of.l_2
import of.n_2
import of.o_2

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
     * Each add call puts a shape on the map and returns its handle. Keep the handle to update or
     * remove the shape later.
     */
    interface MapInteractor {

        fun addCircle(options: l_2): k_2

        fun addMarker(options: i_2): h_2

        fun addPolygon(options: o_2): n_2

        fun addPolyline(options: PolylineOptions): Polyline

        fun getCameraPosition(): CameraPosition?
    }
}
