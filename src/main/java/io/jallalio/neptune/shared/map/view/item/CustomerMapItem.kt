/*
 * Draws the customer's position as one marker. attach creates the marker with the location
 * drawable as a bitmap icon, render moves it to each new position, and clear removes it and drops
 * the reference. Camera changes are ignored.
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
import io.jallalio.neptune.R
import mapitems.MapLayer

/**
 * The customer's own position: a flat dot centred on the fix. The accuracy is kept with the data;
 * the dot does not change with it.
 */
class CustomerMapItem : MapItem<CustomerMapItem.Data> {

    @Keep
    data class Data(val position: LatLng, val accuracy: Float) : MapItem.ItemData

    /**
     * Null before attach and after clear; render does nothing in both cases.
     */
    private var marker: Marker? = null

    override fun attach(
        configProvider: SettingsReader,
        context: Context,
        layoutInflater: LayoutInflater,
        data: Data,
        mapInteractor: MapItem.MapInteractor,
    ) {
        // The drawable is converted to a bitmap because marker icons take a BitmapDescriptor; the
        // !! throws if the resource cannot be loaded.
        val icon = BitmapDescriptorFactory.fromBitmap(
            ContextCompat.getDrawable(context, R.drawable.map_customer_location)!!.toBitmap()
        )
        // flat keeps the dot lying on the map surface, and the 0.5/0.5 anchor puts the icon's
        // centre, rather than its bottom, on the position.
        marker = mapInteractor.addCircle(
            MarkerOptions()
                .icon(icon)
                .position(data.position)
                .flat(true)
                .anchor(0.5f, 0.5f)
                .zIndex(MapLayer.Customer.zIndex)
        )
    }

    override fun render(data: Data) {
        marker?.setPosition(data.position)
    }

    override fun onCameraChanged(cameraPosition: CameraPosition) {
        // The dot does not depend on the camera.
    }

    override fun clear() {
        marker?.remove()
        marker = null
    }
}
