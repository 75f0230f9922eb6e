/*
 * Inflates the highlighted endpoint pin layout and keeps its root together with its centre image
 * and title text.
 */
package io.jallalio.neptune.shared.map.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import io.jallalio.neptune.R

/** View binding of `map_trip_endpoint_pin_highlighted_layout`: the pin's title and centre (read by TripMapFragment). */
class MapTripEndpointPinHighlightedLayoutBinding(
    private val rootView: LinearLayout,
    val center: ImageView,
    val title: TextView,
) : ViewBinding {
    /**
     * Narrows the return type, so callers get the LinearLayout root without a cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): MapTripEndpointPinHighlightedLayoutBinding {
            // Inflated with no parent, so the root stays detached and its XML layout params are
            // not applied; the cast requires the layout's root to be a LinearLayout.
            val root = inflater.inflate(R.layout.map_trip_endpoint_pin_highlighted_layout, null, false) as LinearLayout
            return MapTripEndpointPinHighlightedLayoutBinding(root, root.findViewById(R.id.center), root.findViewById(R.id.title))
        }
    }
}
