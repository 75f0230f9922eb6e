package io.jallalio.neptune.shared.map.view.item

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Keep
import app.animation.toBitmap
import app.config.SettingsReader
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.jallalio.neptune.R
import mapitems.MapLayer

/**
 * A text label on the map (for example the walking time into a stop area), centred on its
 * position and drawn above the other items.
 */
class LabelMapItem : MapItem<LabelMapItem.Data> {

    @Keep
    data class Data(val position: LatLng, val text: String) : MapItem.ItemData

    private var label: TextView? = null
    private var marker: Marker? = null

    override fun attach(
        configProvider: SettingsReader,
        context: Context,
        layoutInflater: LayoutInflater,
        data: Data,
        mapInteractor: MapItem.MapInteractor,
    ) {
        // Inflated against a parent for its layout params, which a text change reads to lay the
        // label out again before it is redrawn.
        val view = layoutInflater.inflate(R.layout.map_label_layout, FrameLayout(context), false) as TextView
        label = view
        view.text = data.text
        marker = mapInteractor.addCircle(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(view.toBitmap()))
                .position(data.position)
                .anchor(0.5f, 0.5f)
                .zIndex(MapLayer.Labels.zIndex)
        )
    }

    override fun render(data: Data) {
        val view = label ?: return
        view.text = data.text
        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(view.toBitmap()))
        marker?.setPosition(data.position)
    }

    override fun onCameraChanged(cameraPosition: CameraPosition) {
        // The label does not depend on the camera.
    }

    override fun clear() {
        marker?.remove()
        marker = null
        label = null
    }
}
