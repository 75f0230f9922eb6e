package io.jallalio.neptune.shared.map.view.item

import com.google.android.gms.maps.model.CameraPosition
import of.k_2
import of.l_2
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
    abstract fun createItem(options: l_2)

    /** Updates an existing item. */
    abstract fun updateItem(marker: k_2)
}
