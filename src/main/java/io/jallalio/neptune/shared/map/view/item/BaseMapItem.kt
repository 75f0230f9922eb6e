package io.jallalio.neptune.shared.map.view.item

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import title.TitleProvider

/** A single Map Item, you can attach to and can overlay something on the MapView. */
abstract class BaseMapItem<D : MapItem.ItemData> : MapItem<D>, TitleProvider {

    /**
     * Always null and final, so no subclass supplies a title.
     */
    final override val title: String?
        get() = null

    final override fun onStart() = Unit

    /**
     * Final, so subclasses cannot react to camera movement.
     */
    final override fun onCameraChanged(cameraPosition: CameraPosition) {
        // Items are not affected by camera movement.
    }

    /** Creates the item with the given options. */
    abstract fun createItem(options: MarkerOptions)

    /** Updates an existing item. */
    abstract fun updateItem(marker: Marker)
}
