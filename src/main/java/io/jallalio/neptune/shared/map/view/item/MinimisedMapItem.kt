/*
 * Keeps one small icon marker on the map for a position and icon resource: attach saves the
 * context and adds the marker, centred on the position at the trip-end layer; render moves it and
 * swaps its icon; clear removes it. Render and clear act only while a marker is held, so calls
 * before attach or after clear do nothing.
 */
package io.jallalio.neptune.shared.map.view.item

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.config.SettingsReader
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import mapitem.MinimisedIcon
import mapitems.MapLayer

/**
 * A trip end or stop shown as a small icon only (the minimised form of the pins), centred on its
 * position.
 */
class MinimisedMapItem : MapItem<MinimisedMapItem.Data> {

    @Keep
    data class Data(val position: LatLng, val icon: MinimisedIcon) : MapItem.ItemData

    private lateinit var context: Context
    private var marker: Marker? = null

    override fun attach(
        configProvider: SettingsReader,
        context: Context,
        layoutInflater: LayoutInflater,
        data: Data,
        mapInteractor: MapItem.MapInteractor,
    ) {
        this.context = context
        marker = mapInteractor.addCircle(
            MarkerOptions()
                .icon(iconOf(data.icon))
                .position(data.position)
                .anchor(0.5f, 0.5f)
                .zIndex(MapLayer.TripEnd.zIndex)
        )
    }

    override fun render(data: Data) {
        marker?.setPosition(data.position)
        // With no marker the safe call skips its argument too, so iconOf never reads the context
        // before attach has set it.
        marker?.setIcon(iconOf(data.icon))
    }

    override fun onCameraChanged(cameraPosition: CameraPosition) {
        // The icon does not depend on the camera.
    }

    override fun clear() {
        marker?.remove()
        marker = null
    }

    /**
     * The drawable is drawn into a bitmap at its intrinsic size; the !! throws if getDrawable
     * returns null.
     */
    private fun iconOf(icon: MinimisedIcon) =
        BitmapDescriptorFactory.fromBitmap(ContextCompat.getDrawable(context, icon.drawableResId)!!.toBitmap())
}
